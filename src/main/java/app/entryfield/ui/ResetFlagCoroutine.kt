/*
 * Clears a visibility flag, then suspends while the bottom sheet animates to hidden.
 */
package app.entryfield.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
class ResetFlagCoroutine(
    private val visible: MutableState<Boolean>,
    private val sheetState: SheetState
) {
    suspend fun run() {
        visible.value = false // Reset the flag
        // The flag is already false before this animation starts.
        sheetState.hide()
    }
}
