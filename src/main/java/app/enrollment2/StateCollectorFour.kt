package app.enrollment2

import enrollment2.ValidationState

/**
 * Sends a [ValidationState.RetryCount] event to the ViewModel's event channel.
 *
 * @param viewModel The [NameEditViewModel] that owns the event channel.
 */
private suspend fun StateCollectorFour(viewModel: NameEditViewModel){
    // A new RetryCount is built on every call, so no event object is ever shared.
    viewModel.eventChannel.l(ValidationState.RetryCount())

}
