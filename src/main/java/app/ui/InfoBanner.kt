package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A notice with a picture: its title, its message (read out as [messageDescription]), a button
 * ([buttonText], tapped: [onButtonClick]) and a hint below it.
 */
@Composable
fun InfoBanner(
    message: String,
    messageDescription: String,
    painter: Painter,
    title: String,
    onButtonClick: () -> Unit,
    buttonText: String,
    hint: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painter, contentDescription = null)
        Text(text = title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(
            text = message,
            modifier = Modifier.padding(top = 8.dp).semantics { contentDescription = messageDescription },
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        OutlinedButton(onClick = onButtonClick, modifier = Modifier.padding(top = 8.dp)) { Text(text = buttonText) }
        Text(text = hint, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
    }
}
