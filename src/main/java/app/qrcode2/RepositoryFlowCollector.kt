/*
 * Runs the view model repository's user-data sync once per call.
 */
package app.qrcode2

class RepositoryFlowCollector(
    private val viewModel: QrViewModel
) {
    suspend fun run() {
        viewModel.repository.syncUserData()
    }
}
