/*
 * Copies the repository's user-data preference into userData, as LoadPreferenceLambda does.
 */
package onboarding3

class LoadValueLambda(
    private val viewModel: OnboardingViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.userData.value = viewModel.repository.getUserDataPreference()
    }
}
