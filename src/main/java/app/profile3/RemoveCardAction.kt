/*
 * Acts on the selected saved-card menu option. When that option carries card data, it shows a
 * success snackbar and reloads the payment methods. For the remove option, it also tracks the
 * success toast and clears the selection first.
 */
package app.profile3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.function.unit.MenuSelection
import app.function.unit.SavedCardUserEvent
import app.function.unit.SavedCardUserState
import app.support.MenuAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoveCardAction(
    private val state: SavedCardUserState,
    private val scope: CoroutineScope,
    private val actions: SavedCardUserEvent,
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {

    operator fun invoke() {
        // Does nothing unless a menu option is selected and that option carries card data.
        state.selectedMenuOption?.let { sendInfo ->
            sendInfo.cardData?.let {
                val message = when (sendInfo.menuOption) {
                    // For removal, the toast tracking is launched, the selection is reset to NONE
                    // with no card, and the removed-card text becomes the message.
                    MenuAction.MENU_REMOVE_PAYMENT_CARD -> {
                        scope.launch { RemoveCardSuccessToastAction(state).invoke() }
                        actions.onMenuOptionSelected(MenuSelection(MenuAction.NONE, null))
                        context.getString(R.string.card_removed_text)
                    }

                    else -> ""
                }
                showSnackbar.invoke(message, SnackbarDuration.Short, "success")
                // Payment methods are reloaded after every selection that reaches this point,
                // whatever the option.
                actions.getPaymentMethods()
            }
        }
    }

}
