package app.payment.card

import app.onboarding.OnboardingStep
import app.ui.text.AddEditCardUserEvent
import kotlinx.coroutines.CoroutineScope

/** A card removed during onboarding (origin 7): its payment-method step is open again. */
class CardEventCoroutine(private val event: AddEditCardUserEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        event.reopenOnboardingStep(OnboardingStep.PAYMENT_METHOD)
    }
}
