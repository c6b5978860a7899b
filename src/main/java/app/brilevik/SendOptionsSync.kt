/*
 * Sends a success event with the current applied options and a null rating response.
 */
package app.brilevik

internal suspend fun ShipOptionsViewModel.sendOptionsSync(
    additionalOption: Int
) = eventChannel.send(
    CheckBoxOptionCallback.OnSuccessCallback(
        additionalOption,
        _appliedOptions.value,
        null
    )
)
