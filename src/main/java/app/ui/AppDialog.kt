package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** A dialog with a title and an OK button that closes it, with the texts read aloud for its parts. */
@Composable
fun AppDialog(
    title: String,
    titleContentDescription: String,
    messageContentDescription: String,
    primaryButtonContentDescription: String,
    secondaryButtonContentDescription: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title, modifier = Modifier.semantics { contentDescription = titleContentDescription }) },
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.semantics { contentDescription = primaryButtonContentDescription }) {
                Text(stringResource(2131822075))
            }
        },
    )
}
