package app.brilevik

/**
 * Reports a failure for the given option with a fixed error code and no message text.
 */
private suspend fun ShowErrorDialogCoroutine(
    viewModel: ShipOptionsViewModel,
    option: Int
) {
    // send suspends until the channel accepts the event, so this coroutine waits on the collector
    // side.
    viewModel.eventChannel.send(
        OptionCallback.OnFailedCallback(
            additionalOption = option,
            errorCode = 2131823248,
            message = null
        )
    )
}
