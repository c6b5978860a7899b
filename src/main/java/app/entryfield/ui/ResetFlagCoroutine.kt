package app.entryfield.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.runtime.MutableState as MutableState2
class ResetFlagCoroutine(
    private val visible: MutableState2<Boolean>,
    private val sheetState: j6_2
) {
    /**
     * The flag is cleared before the sheet call so the UI stops showing it even while that
     * suspending call runs.
     */
    suspend fun run() {
        visible.value = false // Reset the flag
        sheetState.hide()
    }
}
