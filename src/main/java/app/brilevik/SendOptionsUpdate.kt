/*
 * Sends the current applied options as a success event with no rating response attached.
 */
package app.brilevik

internal suspend fun ShipOptionsViewModel.sendOptionsUpdate(
    additionalOption: Int
) = eventChannel.send(
    CheckBoxOptionCallback.OnSuccessCallback(
        additionalOption,
        _appliedOptions.value,
        null
    )
)
