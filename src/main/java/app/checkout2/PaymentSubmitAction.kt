/*
 * Click handler that launches PromoSubmitAction, works out whether payment details are missing,
 * and otherwise forwards the request to renewPremium or premiumUpgrade with a cleaned error
 * message.
 */
package app.checkout2

import androidx.compose.runtime.MutableState
import app.premium.PaymentInfo
import app.ralvabex.RalvaBexEvent
import app.ralvabex.RalvaBexState
import app.support.AppConfig
import app.support.containsAnyKnownValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentSubmitAction(
    val scope: CoroutineScope,
    val viewModel: RalvaBexState,
    val hasPaymentDetails: MutableState<Boolean>,
    val actionCallbacks: RalvaBexEvent,
    val paymentRequest: PaymentInfo,
    val errorMessage: String?
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the checks below can run before this coroutine finishes.
        scope.launch(block = PromoSubmitAction(viewModel))
        //check for selected payment info
        if (viewModel.currentPrice.value != "0.00") {
            // True only when email, card number and account number all lack a known value, which
            // blocks both callbacks.
            hasPaymentDetails.value = !containsAnyKnownValue(
                viewModel.selectedPayment.value.email, viewModel.selectedPayment.value.displayableCardNumber,
                viewModel.selectedPayment.value.accountNumber
            )
            hasPaymentDetails.value = hasPaymentDetails.value
        }
        if (!hasPaymentDetails.value) {
            if (viewModel.premiumFlowType == 6) {
                // A blank message or the literal "null" falls back, so "  " sends
                // AppConfig.DEFAULT_ERROR_MESSAGE.
                actionCallbacks.renewPremium(paymentRequest,
                    errorMessage?.let { it.takeIf { it.isNotBlank() && it != "null" } }
                        ?: AppConfig.DEFAULT_ERROR_MESSAGE)
            } else {
                actionCallbacks.premiumUpgrade(paymentRequest,
                    errorMessage?.let { it.takeIf { it.isNotBlank() && it != "null" } }
                        ?: AppConfig.DEFAULT_ERROR_MESSAGE)
            }
        }
    }
}
