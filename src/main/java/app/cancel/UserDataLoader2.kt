/*
 * Loads the user data and stores it in the view model's userDataPreferenceState.
 */
package app.cancel

class UserDataLoader2(private val viewModel: LabelCreatedViewModel) {
    suspend fun load() {
        viewModel.userDataPreferenceState.value = viewModel.getUserDataUseCase.loadUserData()
    }
}
