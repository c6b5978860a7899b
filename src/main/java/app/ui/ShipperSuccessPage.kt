package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A page's head: its icon, label and description, then the first action as a text button (which
 * runs [actionFirstButton]) and the second action's label beneath it.
 */
@Composable
fun ShipperSuccessPage(
    answerLabel: String,
    answerDescription: String,
    answerIcon: Painter,
    answerIconDescription: String,
    actionFirstButton: () -> Unit,
    actionLabel1: String,
    actionLabel2: String,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(answerIcon, contentDescription = answerIconDescription, modifier = Modifier.size(48.dp), tint = Color.Unspecified)
        Text(answerLabel, style = MaterialTheme.typography.titleMedium)
        Text(answerDescription, style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = actionFirstButton) { Text(actionLabel1) }
        Text(actionLabel2, style = MaterialTheme.typography.bodySmall)
    }
}
