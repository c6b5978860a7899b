package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.AppButton
import buttons.ButtonStyle

/** A card that confirms something: the image, the title, the message and one button. */
@Composable
fun InfoCard(
    buttonAutomationId: String,
    titleAutomationId: String,
    image: Painter,
    title: String,
    onButtonClick: () -> Unit,
    buttonText: String,
    message: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = image, contentDescription = null, modifier = Modifier.size(64.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(top = 16.dp).testTag(titleAutomationId),
        )
        Text(text = message, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(top = 8.dp))
        AppButton(
            label = buttonText,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            buttonType = ButtonStyle.FILLED,
            onClick = onButtonClick,
            automationId = buttonAutomationId,
        )
    }
}
