/*
 * Handles a selected card when one is present. It finds the payment in the checkout payment-method
 * response whose card number equals the selected card's number and hands it to the view model.
 */
package app.shipping3

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.Payment
import app.checkout3.CheckoutState
import app.payment.shipping.ReviewAndPayInitialUserState

internal class SavedCardSelection(
    private val selectedCard: State<SavedCardModel?>?,
    private val viewModel: ReviewAndPayInitialUserState,
    private val navigator: NavController,
) {
    suspend operator fun invoke() {
        // The view model is cast to CheckoutState. A view model of any other type throws
        // ClassCastException here.
        selectedCard?.value?.let { selected ->
            val payment = (viewModel as CheckoutState)
                .paymentMethodState
                .data
                .paymentMethodResponse
                ?.payments
                ?.firstOrNull { it.cardNumber == selected.cardNumber }

            // If the response is null or no card number matches, an empty Payment() is passed
            // instead.
            viewModel.onPaymentChanged(payment ?: Payment())

            // Looks up SELECTED_CARD in the current entry's saved state, and gets null when it is
            // absent.
            val card: SavedCardModel? = navigator.currentBackStackEntry
                ?.savedStateHandle
                ?.get("SELECTED_CARD")
        }
    }
}
