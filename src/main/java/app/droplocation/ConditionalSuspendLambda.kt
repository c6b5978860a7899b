package app.droplocation

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
/**
 * When true, calls hide() on the optional loading listener and expand() on the sheet; otherwise calls hide() on
 * the sheet.
 */
internal suspend fun conditionalSuspendLambda(
    it: Boolean,
    loadingListener: K1_2?,
    confirmBottomSheet: j6_2
) {
    if (it) {
        loadingListener?.hide()
        confirmBottomSheet.expand()
    } else {
        confirmBottomSheet.hide()
    }
}
