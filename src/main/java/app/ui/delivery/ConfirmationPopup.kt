package app.ui.delivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The texts of a yes/no popup and their accessibility labels (a label left empty reads the text). */
data class PopupText(
    val popUpHelpText: String = "",
    val popUpSubTitle: String = "",
    val popUpNoBtn: String = "",
    val popUpYesBtn: String = "",
    val popUpTitle: String = "",
    val popUpHelpTextContentDescription: String = "",
    val popUpSubTitleContentDescription: String = "",
    val popUpNoBtnContentDescription: String = "",
    val popUpYesBtnContentDescription: String = "",
)

private fun Modifier.described(label: String) = if (label.isEmpty()) this else semantics { contentDescription = label }

/** A yes/no popup: the no button (the first action) confirms, the yes button declines, outside dismisses. */
@Composable
fun ConfirmationPopup(text: PopupText, onConfirm: () -> Unit, onDecline: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text.popUpTitle, Modifier.described(text.popUpHelpTextContentDescription)) },
        text = if (text.popUpSubTitle == text.popUpTitle) null else {
            { Text(text.popUpSubTitle, Modifier.described(text.popUpSubTitleContentDescription)) }
        },
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.described(text.popUpNoBtnContentDescription)) { Text(text.popUpNoBtn) }
        },
        dismissButton = {
            TextButton(onClick = onDecline, modifier = Modifier.described(text.popUpYesBtnContentDescription)) { Text(text.popUpYesBtn) }
        },
    )
}

/** A screen's header: the close icon, the title and its subtitle. */
@Composable
fun TopHeader(
    title: String,
    titleContentDescription: String,
    icon: Painter,
    iconContentDescription: String,
    onIconClick: () -> Unit,
    subtitle: String,
    actionText: String,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, iconContentDescription, Modifier.clickable(onClickLabel = actionText, onClick = onIconClick))
        }
        Text(title, Modifier.described(titleContentDescription), style = MaterialTheme.typography.headlineSmall)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
    }
}
