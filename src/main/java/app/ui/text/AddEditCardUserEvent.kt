package app.ui.text

import app.onboarding.OnboardingStep
import app.ui.delivery.CardSemanticsAction
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.Payment

/** An Event type for the Card Management UI. */
data class AddEditCardUserEvent(
    @JvmField val submitCardDetails: (SavedCardModel) -> Boolean = CardSemanticsAction(1) as (SavedCardModel) -> Boolean,
    val onShowMissingBillingAddressAlert: (Boolean) -> Unit = CardStateRestorer(0) as (Boolean) -> Unit,
    @JvmField val handlePaymentOperation: (String, Payment, CardOperation) -> Unit = NoOpPaymentHandler(),
    val formatExpiryDate: (String) -> String? = NoOpExpiryFormatter,
    val setOnboardingStepCompletion: suspend (OnboardingStep) -> Unit = NoOpStepCompletionAction(),
    val reopenOnboardingStep: suspend (OnboardingStep) -> Unit = NoOpStepReopenAction()
)
