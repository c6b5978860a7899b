package app.droplocation

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
/**
 * When true, calls b() on the optional loading listener and on the sheet; otherwise calls d() on
 * the sheet.
 */
internal suspend fun conditionalSuspendLambda(
    it: Boolean,
    loadingListener: K1_2?,
    confirmBottomSheet: j6_2
) {
    if (it) {
        loadingListener?.b()
        confirmBottomSheet.b()
    } else {
        confirmBottomSheet.hide()
    }
}
