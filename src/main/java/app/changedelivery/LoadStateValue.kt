/*
 * Loads user data through the view model's use case and publishes it into its userDataPreference
 * state.
 */
package app.changedelivery

class LoadStateValue(
    private val viewModel: ReturnToSenderViewModel
) {
    suspend fun execute() {
        viewModel.userDataPreference.value =
            viewModel.userDataUseCase.loadUserData()
    }
}
