/*
 * Fetches user data via getUserDataUseCase and stores it in userDataState.
 */
package app.fws.ship

internal class StateLoader(private val viewModel: LabelDownloadViewModel) {

    suspend fun load() {
        viewModel.userDataState.value = viewModel.getUserDataUseCase.loadUserData()
    }
}
