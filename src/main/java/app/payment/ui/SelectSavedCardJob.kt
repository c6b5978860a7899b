/*
 * Applies a card chosen from the saved list. When the holder has a value, the first loaded payment
 * with the same card number becomes the checkout payment; a default Payment() is used when the
 * list is missing or nothing matches. Then "SELECTED_CARD" is removed from the saved state of the
 * current back-stack entry, not the previous one.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import app.checkout3.CheckoutState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.Payment

class SelectSavedCardJob(
    val selectedCard: MutableState<SavedCardModel>?,
    val viewModel: CheckoutState,
    val host: androidx.navigation.NavController,
) {
    suspend fun kotlinx.coroutines.CoroutineScope.select() {
        val card = selectedCard?.value

        card?.let { card ->
            var matchedPayment: Payment? = null;
            viewModel.paymentMethodState.state.response?.payments?.let { list ->
                matchedPayment =
                list.firstOrNull { payment ->
                    payment.cardNumber == card.cardNumber
                }
            }
            viewModel.onPaymentChanged(matchedPayment ?: Payment())

            host.currentBackStackEntry
                ?.savedStateHandle
                ?.remove<SavedCardModel>("SELECTED_CARD")
        }
    }
}
