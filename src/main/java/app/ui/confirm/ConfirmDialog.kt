package app.ui.confirm

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/** What a confirmation asks about: each kind has its own heading. */
enum class ConfirmDialogType(val titleRes: Int) {
    /** Removing a household member from the membership. */
    HOUSEHOLD(R.string.lbl_household_members),
}

/** A yes-or-no question before a change that can't be undone. */
object ConfirmDialog {
    /** Asks under [dataType]'s heading; yes runs [onConfirm], no or dismissing runs [onDismiss]. */
    @Composable
    fun showConfirmDialog(dataType: ConfirmDialogType, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(dataType.titleRes)) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.yes)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) } },
        )
    }
}
