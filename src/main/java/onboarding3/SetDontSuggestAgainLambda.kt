/*
 * Sets the repository's dontSuggestAgain flag to true. Any failure is logged and swallowed, so the
 * caller never sees an error.
 */
package onboarding3

import app.support.Logger2

class SetDontSuggestAgainLambda(
    private val viewModel: OnboardingViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            viewModel.repository.updateDontSuggestAgain(true)
        } catch (t: Throwable) {
            Logger2.d("Onboarding: Failed to set dontSuggestAgain - $t")
        }
    }
}
