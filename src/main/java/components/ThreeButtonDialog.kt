package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * A message with three buttons (primary, secondary, tertiary), each read aloud by its own
 * description. Every button, like a tap outside, closes the dialog through dismiss.
 */
@Composable
fun ThreeButtonDialog(
    title: String,
    message: String,
    primary: String,
    secondary: String,
    tertiary: String,
    primaryContentDescription: String,
    secondaryContentDescription: String,
    tertiaryContentDescription: String,
    dismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            Column {
                listOf(
                    primary to primaryContentDescription,
                    secondary to secondaryContentDescription,
                    tertiary to tertiaryContentDescription,
                ).forEach { (label, description) ->
                    TextButton(onClick = dismiss, modifier = Modifier.semantics { contentDescription = description }) {
                        Text(label)
                    }
                }
            }
        },
    )
}
