/*
 * Fetches the repository's user data preference and stores it in userDataState.
 */
package app.pellenor

suspend fun loadUserPreferenceContinuation(viewModel: PelleNorViewModel) {
    viewModel.userDataState.value = viewModel.repository.getUserDataPreference()
}
