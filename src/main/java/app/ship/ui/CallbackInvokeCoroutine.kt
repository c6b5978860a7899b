package app.ship.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
/**
 * Coroutine block: calls [callback] if present, then awaits the suspending call on [dialogState].
 */
class CallbackInvokeCoroutine(
    private val callback: K1_2?,
    private val dialogState: j6_2
) {
    suspend operator fun invoke() {
        // Runs before the suspending call; a null callback skips straight to dialogState.show().
        callback?.hide()
        dialogState.show()
    }
}
