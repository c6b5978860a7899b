/*
 * Sends a failure event with the no-network message and no error code for the given option type.
 */
package app.brilevik

internal suspend fun ShipOptionsViewModel.showAltMessageEvent(
    additionalOption: Int
) = eventChannel.send(
    CheckBoxOptionCallback.OnFailedCallback(
        additionalOption = additionalOption,
        errorMessage = R.string.exception_no_network,
        errorCode = null
    )
)
