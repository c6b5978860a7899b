package app.preferences.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.AppButton
import buttons.ButtonStyle
import kotlinx.coroutines.CoroutineScope

/**
 * A confirmation in the preferences' bottom sheet: its title, its message, the confirming button
 * and, when [showCancel], the one that dismisses it, each with the description read aloud.
 */
@Composable
fun ConfirmDialog(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    title: String,
    message: String,
    messageDescription: String,
    confirmText: String,
    showCancel: Boolean,
    headerDescription: String,
    confirmDescription: String,
    cancelDescription: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165318))) {
        Text(title, modifier = Modifier.semantics { contentDescription = headerDescription }, style = MaterialTheme.typography.titleMedium)
        Text(message, modifier = Modifier.semantics { contentDescription = messageDescription })
        AppButton(text = confirmText, style = ButtonStyle.FILLED, onClick = onConfirm, contentDescription = confirmDescription)
        if (showCancel) {
            AppButton(text = stringResource(2131821080), style = ButtonStyle.OUTLINED, onClick = onDismiss, contentDescription = cancelDescription)
        }
    }
}
