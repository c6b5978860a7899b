/*
 * Sends a failure event for option to the event channel, suspending until accepted.
 */
package app.brilevik

internal suspend fun ShowErrorDialogCoroutine(
    viewModel: ShipOptionsViewModel,
    option: Int
) {
    viewModel.eventChannel.send(
        CheckBoxOptionCallback.OnFailedCallback(
            additionalOption = option,
            errorMessage = 2131823248,
            errorCode = null,
            message = null
        )
    )
}
