/*
 * Handles a newly added card returned from the card screen by routing it to one handler, then
 * consumes that result so it is not handled again.
 */
package app.ui.callbacks2

import app.dallenor.reschedule.ReschedulePaymentEvent
import app.dallenor.reschedule.ReschedulePaymentUserState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
class NewCardSelectedLambda(
    private val selectedCard: State<com.galberio.mobile.android.payment.card.list.model.SavedCardModel?>?,
    private val event: ReschedulePaymentEvent,
    private val userState: ReschedulePaymentUserState,
    private val navController: NavHostController,
) {
    suspend operator fun invoke() {
        // With no state or no card, nothing runs, including the clearing of the result.
        val card = selectedCard?.value ?: return
        // Only one handler gets the card, chosen by its save-to-profile flag.
        if (card.isSaveCardToProfile) {
            event.onSaveCardSelected(card)
        } else {
            userState.onCardSelected(card)
        }
        // Clears the card result left on the previous entry.
        navController.previousBackStackEntry?.savedStateHandle?.remove<SavedCardModel?>("NEW_CARD")
    }
}
