/*
 * Hides the soft keyboard when a controller is present, then shows the bottom sheet.
 */
package app.entryfield.ui

import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
class PresetDismissCoroutine(
    private val listener: SoftwareKeyboardController?,
    private val sheetState: SheetState
) {
    suspend fun run() {
        listener?.hide()
        // show suspends until the sheet has finished animating.
        sheetState.show()
    }
}
