package app.shipping

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
class ReleaseAndAwait(
    private val loadingListener: K1_2?,
    private val bottomSheetState: j6_2,
) {
    suspend fun run() {
        // A null listener is skipped; the sheet-state call runs either way.
        loadingListener?.hide()
        bottomSheetState.show()
    }
}
