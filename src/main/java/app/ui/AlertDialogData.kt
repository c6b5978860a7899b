package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The texts of an alert dialog with a confirm and a dismiss button, and their test tags. */
data class AlertDialogData(
    val title: String,
    val messageDescription: String,
    val confirmText: String,
    val dismissText: String,
    val message: String,
    val titleTestTag: String = "",
    val messageTestTag: String = "",
    val confirmTestTag: String = "",
    val dismissTestTag: String = ""
)

/**
 * The alert dialog of [data]: confirming runs [onConfirm], the dismiss button [onCancel], and a tap
 * outside or back [onDismissRequest].
 */
@Composable
fun AppAlertDialog(data: AlertDialogData, onConfirm: () -> Unit, onCancel: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(data.title, Modifier.testTag(data.titleTestTag)) },
        text = {
            Text(data.message, Modifier.semantics { contentDescription = data.messageDescription }.testTag(data.messageTestTag))
        },
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag(data.confirmTestTag)) { Text(data.confirmText) }
        },
        dismissButton = {
            TextButton(onClick = onCancel, modifier = Modifier.testTag(data.dismissTestTag)) { Text(data.dismissText) }
        }
    )
}
