package app.ship.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
/**
 * Coroutine block: resets [flag] to false, then awaits the suspending call on [dialogState].
 */
class FlagResetCoroutine(
    private val flag: MutableState<Boolean>,
    private val dialogState: SheetState
) {
    suspend operator fun invoke() {
        // Cleared before suspending, so the flag is already false while the call on dialogState is
        // still pending.
        flag.value = false
        dialogState.hide()
    }
}
