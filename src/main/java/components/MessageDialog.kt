package components

import androidx.compose.runtime.Composable

/** A message with one button, [button], that closes it through [onDismiss]. */
@Composable
fun MessageDialog(message: String, button: String, onDismiss: () -> Unit) {
    ErrorAlertDialog(
        title = "", message = message, titleDescription = "", messageDescription = message,
        buttonDescription = button, titleTag = "", messageTag = "", buttonTag = "", onDismiss = onDismiss,
    )
}
