package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The texts of the leaving-the-app dialog: the shown labels, then their spoken descriptions. */
class DialogTexts(
    val title: String,
    val message: String,
    val continueLabel: String,
    val cancelLabel: String,
    val closeLabel: String,
    val closeDescription: String,
    val titleDescription: String,
    val messageDescription: String,
    val continueDescription: String,
    val cancelDescription: String,
)

/**
 * Asks before a link leaves the app for the browser: continue opens it, cancel drops it, and the
 * close button or a tap outside only closes the dialog.
 */
@Composable
fun ExternalLinkDialog(
    texts: DialogTexts,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(texts.title, modifier = Modifier.weight(1f).semantics { contentDescription = texts.titleDescription })
                IconButton(onClick = onDismiss, modifier = Modifier.semantics { contentDescription = texts.closeDescription }) {
                    Icon(Icons.Filled.Close, contentDescription = texts.closeLabel)
                }
            }
        },
        text = { Text(texts.message, modifier = Modifier.semantics { contentDescription = texts.messageDescription }) },
        confirmButton = {
            TextButton(onClick = onContinue, modifier = Modifier.semantics { contentDescription = texts.continueDescription }) {
                Text(texts.continueLabel)
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel, modifier = Modifier.semantics { contentDescription = texts.cancelDescription }) {
                Text(texts.cancelLabel)
            }
        }
    )
}
