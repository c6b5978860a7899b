/*
 * Confirms a saved card choice when invoked as a no-argument function. It first launches
 * analytics, then validates selectedIndex. With no selection or an expired card it shows a
 * snackbar. Otherwise it stores the card in the previous back stack entry and leaves, either by
 * finishing with a result or by popping back.
 */
package app.payment.cards

import androidx.navigation.NavController as m
import analytics.AnalyticsManager
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.core.os.bundleOf
import extensions.finishWithResult
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import savedcards.SavedCardsState

internal class SavedCardSelectAction(
    private val scope: CoroutineScope,
    private val cardsState: SavedCardsState,
    private val showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    private val context: Context,
    private val navController: m
) : Function0<Unit> {

    override fun invoke() {
        // This is launched before any check, so it runs on every invoke, including failed
        // validations.
        scope.launch(block = SaveChangesAnalyticsLambda(cardsState, null))
        val index: Int = cardsState.selectedIndex
        // An index of -1 is treated as no selection.
        if (index != -1) {
            val savedCard = cardsState.savedCards[index]
            if (savedCard.isExpired) {
                showSnackBar(
                    context.getString(R.string.saved_card_validation_msg),
                    SnackbarDuration.Short,
                    "",
                )
            } else {
                AnalyticsManager.getInstance()
                    ?.trackEvent(
                        "Saved Debit/Credit Card Selected",
                    )

                // The card is written before leaving so the previous destination can read it under
                // SELECTED_CARD. If there is no previous entry, the safe calls skip the write.
                navController.previousBackStackEntry
                    ?.savedStateHandle?.set(SELECTED_CARD, savedCard)
                // When addCardFrom is 6, the card is also returned in a bundle under
                // "cardSelectionResult".
                if (cardsState.addCardFrom == 6) {
                    context.finishWithResult(
                        bundleOf("cardSelectionResult" to savedCard),
                        1,
                    )
                } else {
                    navController.popBackStack()
                }
            }
        } else {
            showSnackBar(
                context.getString(R.string.select_payment_method_msg),
                SnackbarDuration.Short,
                "",
            )
        }
    }

    companion object {
        const val SELECTED_CARD = "SELECTED_CARD"
    }
}
