package app.preferences.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.runtime.MutableState as u0_2
import kotlinx.coroutines.CoroutineScope as I_2
// Waits for the sheet state call to finish, then clears the flag
class ResetFlagAfterDelayCoroutine(private val flag: u0_2<Boolean>, private val dialogState: j6_2) : suspend (I_2) -> Unit {
    /**
     * d() suspends, so the flag is cleared only after it returns. If the call throws or is
     * cancelled, the flag stays true.
     */
    override suspend fun invoke(scope: I_2) {
        dialogState.hide()
        flag.value = false
    }
}
