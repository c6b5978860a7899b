/*
 * Reacts to a finished card menu action. When a selected option carries card data, it picks a
 * toast message, reports it through onResult as a short "success" snackbar and reloads the payment
 * methods.
 */
package app.profile3

import io.AnalyticsEvent
import io.ManagePaymentTracker
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.MenuAction
import app.function.unit.MenuSelection
import app.function.unit.SavedCardUserEvent
import app.function.unit.SavedCardUserState

// Shows the result toast for the selected card menu option and reloads the payment methods.
suspend fun successToastSuspend(model: SavedCardUserState, scope: CoroutineScope, callbacks: SavedCardUserEvent, context: Context, onResult: (String, SnackbarDuration, String) -> Unit) {
    val selected = model.selectedMenuOption
    if (selected != null && selected.cardData != null) {
        // Only MENU_COPY_TRACKING_NO yields text. Any other option still reaches onResult, with an
        // empty message, and still triggers the reload.
        val toastMessage = when (selected.menuOption) {
            MenuAction.MENU_COPY_TRACKING_NO -> {
                // Tracking is launched in the caller's scope and is not awaited.
                scope.launch { ManagePaymentTracker.trackEvent(AnalyticsEvent.E7_12_1_9_19_MANAGE_PAYMENT_OPTION_DEFAULT_CARD_SUCCESS_TOAST, null, 6) }
                callbacks.onMenuOptionSelected(MenuSelection(MenuAction.NONE, null))
                context.getString(R.string.mp_ups_make_default_success_toast)
            }
            else -> ""
        }
        onResult(toastMessage, SnackbarDuration.Short, "success")
        callbacks.getPaymentMethods()
    }
}
