/*
 * Delegates a user data refresh to the view model's repository.
 */
package app.pellenor

suspend fun refreshUserDataContinuation(viewModel: PelleNorViewModel) {
    viewModel.repository.refreshUserData()
}
