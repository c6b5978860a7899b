/*
 * Loads the repository's user-data preference into the view model's userData state.
 */
package onboarding3

class LoadPreferenceLambda(
    private val viewModel: OnboardingViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.userData.value = viewModel.repository.getUserDataPreference()
    }
}
