package app.forms

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** An error message with one OK button; closing it reports false (the dialog no longer shows) to onResult. */
@Composable
fun ShowErrorAlert(title: String, message: String, onResult: (Boolean) -> Unit) {
    AlertDialog(
        onDismissRequest = { onResult(false) },
        confirmButton = { TextButton(onClick = { onResult(false) }) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
