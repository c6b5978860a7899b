/*
 * Fills preferenceList with the repository's current step and stores its next step in preferences.
 */
package onboarding3

class LoadItemsLambda(
    private val viewModel: OnboardingViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.preferenceList.value = viewModel.repository.getCurrentStep()
        viewModel.preferences = viewModel.repository.getNextStep()
    }
}
