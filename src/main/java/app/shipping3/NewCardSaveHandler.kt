/*
 * Handles a newly added card when one is present. It validates the card through the view model,
 * and if the card is flagged to be saved to the profile, it reloads payment methods through the
 * event holder. It suspends so that it can run inside a coroutine effect.
 */
package app.shipping3

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.payment.shipping.ReviewAndPayInitialUserState
import app.payment.shipping.ReviewAndPayEvent

internal class NewCardSaveHandler(
    private val newCard: State<SavedCardModel?>?,
    private val viewModel: ReviewAndPayInitialUserState,
    private val profileSettings: ReviewAndPayEvent,
    private val navigator: NavController,
) {
    suspend operator fun invoke() {
        // If the State itself or its value is null, nothing runs.
        newCard?.value?.let { card ->
            viewModel.validateNewCard(card)

            if (card.isSaveCardToProfile) {
                profileSettings.getPaymentMethodsAPI(true)
            }

            // Looks up NEW_CARD on the screen below in the back stack. The result is null if there
            // is no previous entry or no such key.
            val latest: SavedCardModel? = navigator.previousBackStackEntry
                ?.savedStateHandle
                ?.get("NEW_CARD")
        }
    }
}
