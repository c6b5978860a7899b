package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A screen's header banner: its icon, the message as a heading with the message under it, and a
 * text button (e.g. cancel) at its end. The automation codes name the icon and the heading.
 */
@Composable
fun DynamicHeaderBannerSection(
    iconAutomationCode: String,
    automationCode: String,
    icon: Painter,
    message: String,
    onButtonClick: () -> Unit,
    buttonText: String,
    subMessage: String,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(icon, contentDescription = null, modifier = Modifier.testTag(iconAutomationCode))
            Text(
                message,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.weight(1f).padding(start = 8.dp).testTag(automationCode)
                    .semantics { heading(); contentDescription = automationCode },
            )
            TextButton(onClick = onButtonClick) { Text(buttonText) }
        }
        Text(subMessage, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
    }
}
