/*
 * Turns the card picked from the list into its matching fetched payment, hands that payment to the
 * user state, and clears the selected-card result.
 */
package app.ui.callbacks2

import app.dallenor.reschedule.ReschedulePaymentUserState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
class SelectedCardLambda(
    private val selectedCard: State<com.galberio.mobile.android.payment.card.list.model.SavedCardModel?>?,
    private val checkoutState: ReschedulePaymentUserState,
    private val navController: NavHostController,
) {
    suspend operator fun invoke() {
        // With no state or no card, the payment stays unchanged and the result is left in place.
        val card = selectedCard?.value ?: return
        // Falls back to an empty payment when the card is not among the fetched payments
        val selectedPayment =
            checkoutState.paymentMethodState.paymentState.paymentMethodResponse?.payments?.find {
                // Matches on card number alone, so the first payment with an equal number wins.
                it.cardNumber == card.cardNumber
            } ?: com.galberio.mobile.android.payment.checkout.model.Payment()
        checkoutState.onPaymentChanged(selectedPayment)
        // This clears the current entry's handle, unlike the previous entry used by the new-card
        // handlers.
        navController.currentBackStackEntry?.savedStateHandle?.remove<SavedCardModel?>("SELECTED_CARD")
    }
}
