/*
 * Bundles the callbacks for saved-card user actions. Each defaults to a lambda that does nothing,
 * so callers supply only the ones they handle. reopenOnboardingStep is suspend and must be called
 * from a coroutine.
 */
package app.function.unit

import app.onboarding.OnboardingStep
import app.ui.text.CardOperation
import com.galberio.mobile.android.payment.checkout.model.Payment

data class SavedCardUserEvent(
    val onChangeState: (Int) -> Unit = { },
    val onShowFeatureUnavailable: (Boolean) -> Unit = { },
    val onSetSelectedCardKey: (String) -> Unit = { },
    val getPaymentMethods: () -> Unit = { },
    val handlePaymentOperation: (String, Payment, CardOperation) -> Unit = { _, _, _ -> },
    val onMenuOptionSelected: (MenuSelection) -> Unit = { },
    val makePaymentSetDefaultApiCall: (String) -> Unit = { },
    val reopenOnboardingStep: suspend (OnboardingStep) -> Unit = {}
)
