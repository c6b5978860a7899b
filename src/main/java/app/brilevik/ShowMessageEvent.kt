/*
 * Sends a failure event with the generic error description and no error code for the given option
 * type.
 */
package app.brilevik

internal suspend fun ShipOptionsViewModel.showMessageEvent(
    additionalOption: Int
) = eventChannel.send(
    CheckBoxOptionCallback.OnFailedCallback(
        additionalOption = additionalOption,
        errorMessage = R.string.exception_generic_description,
        errorCode = null
    )
)
