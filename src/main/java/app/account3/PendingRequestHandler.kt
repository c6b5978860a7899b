package app.account3


/**
 * Cancels the view model's refreshJob if one is set; otherwise it does nothing.
 */
internal class PendingRequestHandler(private val viewModel: HomeViewModel) {
    suspend fun handle() {
        viewModel.refreshJob?.let { job -> job.cancel() }
    }
}
