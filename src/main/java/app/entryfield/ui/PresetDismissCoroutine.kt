package app.entryfield.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
class PresetDismissCoroutine(
    private val listener: K1_2?,
    private val sheetState: j6_2
) {
    /**
     * A null listener is skipped; the sheet call still runs.
     */
    suspend fun run() {
        listener?.hide()
        sheetState.show()
    }
}
