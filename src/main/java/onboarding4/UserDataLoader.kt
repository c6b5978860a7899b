/*
 * Loads the user's data and stores it in the view model's mutableUserData.
 */
package onboarding4

class UserDataLoader(private val viewModel: OnboardingViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.mutableUserData.value = viewModel.getUserDataUseCase.loadUserData()
    }
}
