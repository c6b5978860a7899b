/*
 * Hides the software keyboard if a controller exists, then suspends while the bottom sheet
 * animates open.
 */
package app.shipping

import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
class ReleaseAndAwait(
    private val loadingListener: SoftwareKeyboardController?,
    private val bottomSheetState: SheetState,
) {
    suspend fun run() {
        loadingListener?.hide()
        bottomSheetState.show()
    }
}
