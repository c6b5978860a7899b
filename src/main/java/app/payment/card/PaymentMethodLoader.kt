/*
 * Suspend callback that asks the held owner to reopen the payment-method onboarding step; the
 * coroutine scope it receives is not used.
 */
package app.payment.card

import app.onboarding.OnboardingStep
import app.ui.text.AddEditCardUserEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Calls the owner's onboarding step callback with [OnboardingStep.PAYMENT_METHOD].
 */
class PaymentMethodLoader(
    val owner: AddEditCardUserEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.reopenOnboardingStep(OnboardingStep.PAYMENT_METHOD)
    }
}
