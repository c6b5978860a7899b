/*
 * Applies a newly added card to the checkout. If the holder is null, nothing happens. Otherwise
 * the card goes to onCardSelected, and the "NEW_CARD" key is removed from the saved state of the
 * previous back-stack entry.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import app.checkout3.CheckoutState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

class NewCardSelectionJob(
    val selectedCard: MutableState<SavedCardModel>?,
    val viewModel: CheckoutState,
    val host: androidx.navigation.NavController,
) {
    suspend fun kotlinx.coroutines.CoroutineScope.select() {
        val card = selectedCard?.value

        card?.let { card ->
          viewModel.onCardSelected(card)

            host.previousBackStackEntry
                ?.savedStateHandle
                ?.remove<SavedCardModel>("NEW_CARD")
        }
    }
}
