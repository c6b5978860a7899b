package app.droplocation

import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
/**
 * When true, calls hide() on the optional loading listener and expand() on the sheet; otherwise calls hide() on
 * the sheet.
 */
internal suspend fun conditionalSuspendLambda(
    it: Boolean,
    loadingListener: SoftwareKeyboardController?,
    confirmBottomSheet: SheetState
) {
    if (it) {
        loadingListener?.hide()
        confirmBottomSheet.expand()
    } else {
        confirmBottomSheet.hide()
    }
}
