package app.ship.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.runtime.MutableState as MutableState2
/**
 * Coroutine block: resets [flag] to false, then awaits the suspending call on [dialogState].
 */
class FlagResetCoroutine(
    private val flag: MutableState2<Boolean>,
    private val dialogState: j6_2
) {
    suspend operator fun invoke() {
        // Cleared before suspending, so the flag is already false while the call on dialogState is
        // still pending.
        flag.value = false
        dialogState.hide()
    }
}
