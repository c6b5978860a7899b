package app.preferences.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
/**
 * Resets the flag and then hides the sheet.
 */
class ResetFlagCoroutine(
    val state: MutableState<Boolean>,
    val sheetState: SheetState,
) {
    suspend operator fun invoke() {
        // The flag is reset before hide suspends, so it is already false even if hiding is
        // cancelled.
        state.value = false
        sheetState.hide()
    }
}
