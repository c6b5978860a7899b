package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/**
 * The postal details screen's dialogs: [label] with two buttons, [onSelect] (continue) and
 * [onDelete] (cancel); [onConfirm] runs when the dialog is closed otherwise (back, outside).
 */
object ConfirmDialogKt2 {
    @JvmStatic
    @Composable
    fun showConfirmDialog(onSelect: () -> Any?, onDelete: () -> Any?, onConfirm: () -> Any?, label: String = "") {
        AppDialogs.DeclineDialog(
            alertDialogExtraParams = AlertDialogExtraParams(
                title = "",
                desc = label,
                positive = stringResource(R.string.continue_text),
                negative = stringResource(R.string.cancel),
                windowText = label,
                testTagWindow = label
            ),
            onConfirm = { onSelect() },
            onDecline = { onDelete() },
            onDismiss = { onConfirm() }
        )
    }
}
