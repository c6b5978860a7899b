/*
 * Saves the given input string as the FCM token through the repository.
 */
package onboarding3

class SaveValueLambda(
    private val viewModel: OnboardingViewModel,
    private val input: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.repository.saveFcmToken(input)
    }
}
