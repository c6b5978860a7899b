package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AppButton
import buttons.ButtonStyle

/** A finished step's page: its icon, title and message, and one button that goes on. */
@Composable
fun StatusScreen(
    screenTag: String,
    message: String,
    icon: Painter,
    title: String,
    onButtonClick: () -> Unit,
    buttonText: String,
    buttonTag: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp).testTag(screenTag),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(painter = icon, contentDescription = null)
        Text(text = title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(text = message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        AppButton(text = buttonText, modifier = Modifier.testTag(buttonTag), style = ButtonStyle.FILLED, onClick = onButtonClick)
    }
}
