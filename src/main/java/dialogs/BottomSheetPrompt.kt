package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A bottom sheet's question: the title, then the confirming button and the dismissing one. */
@Composable
fun BottomSheetPrompt(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String,
    confirmText: String,
    dismissText: String,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(confirmText) }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(dismissText) }
    }
}
