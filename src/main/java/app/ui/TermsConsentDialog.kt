package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration

/** The texts of a terms dialog, with what each part reads aloud. */
data class TermsDialogContent(
    val title: String,
    val subtitle: String,
    val linkText: String,
    val acceptText: String,
    val description: String,
    val titleLabel: String,
    val subtitleLabel: String,
    val messageLabel: String,
    val checkboxText: String,
    val declineText: String
)

/**
 * A dialog asking to accept terms: the title, the subtitle and the terms' text, a link that opens
 * the terms ([onLinkClick]), and accept and decline buttons.
 */
@Composable
fun TermsConsentDialog(content: TermsDialogContent, onLinkClick: () -> Unit, onAccept: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(content.title, modifier = Modifier.semantics { contentDescription = content.titleLabel }) },
        text = {
            Column(modifier = Modifier.semantics { contentDescription = content.description }) {
                Text(content.subtitle, modifier = Modifier.semantics { contentDescription = content.subtitleLabel })
                Text(content.checkboxText, modifier = Modifier.semantics { contentDescription = content.messageLabel })
                Text(content.linkText, modifier = Modifier.clickable { onLinkClick() }, textDecoration = TextDecoration.Underline)
            }
        },
        confirmButton = { TextButton(onClick = onAccept) { Text(content.acceptText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(content.declineText) } }
    )
}
