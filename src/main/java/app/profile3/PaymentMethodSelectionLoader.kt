package app.profile3

import app.function.unit.SavedCardUserEvent
import app.onboarding.OnboardingStep
import kotlinx.coroutines.CoroutineScope

/**
 * 결제 수단 선택 단계의 온보딩을 다시 여는 코루틴 블록 클래스
 */
class PaymentMethodSelectionLoader(
    private val savedCardUserEvent: SavedCardUserEvent
) : suspend (CoroutineScope) -> Unit {
    /**
     * This reopens the payment-method onboarding step through the event handler and ignores the
     * scope it receives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        savedCardUserEvent.reopenOnboardingStep(OnboardingStep.PAYMENT_METHOD)
    }
}
