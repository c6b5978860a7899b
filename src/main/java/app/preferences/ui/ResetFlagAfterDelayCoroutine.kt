package app.preferences.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
// Waits for the sheet state call to finish, then clears the flag
class ResetFlagAfterDelayCoroutine(private val flag: MutableState<Boolean>, private val dialogState: SheetState) : suspend (CoroutineScope) -> Unit {
    /**
     * d() suspends, so the flag is cleared only after it returns. If the call throws or is
     * cancelled, the flag stays true.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dialogState.hide()
        flag.value = false
    }
}
