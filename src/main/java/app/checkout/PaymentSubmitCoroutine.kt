/*
 * A suspending callback that forwards each onboarding step to the view model's
 * reopenOnboardingStep and does nothing else.
 */
package app.checkout

import app.payment.cards2.SavedCardListViewModel
import app.onboarding.OnboardingStep

class PaymentSubmitCoroutine(
    val viewModel: SavedCardListViewModel,
) : suspend (OnboardingStep) -> Unit {

    override suspend fun invoke(step: OnboardingStep) {
        viewModel.reopenOnboardingStep(step)
    }
}
