package app.ship.ui

import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
/**
 * Coroutine block: calls [callback] if present, then awaits the suspending call on [dialogState].
 */
class CallbackInvokeCoroutine(
    private val callback: SoftwareKeyboardController?,
    private val dialogState: SheetState
) {
    suspend operator fun invoke() {
        // Runs before the suspending call; a null callback skips straight to dialogState.show().
        callback?.hide()
        dialogState.show()
    }
}
