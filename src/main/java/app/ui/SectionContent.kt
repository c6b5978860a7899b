package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp

/**
 * The head of a screen that changes something: a link that leaves it (negateOnly), then the
 * picture, the title and the description. The two alert texts are those of leaving before the
 * change is saved.
 */
@Composable
fun SectionContent(
    buttonText: String,
    descRes: String,
    painter: Painter,
    titleRes: String,
    negateOnly: () -> Unit,
    confirmAlertMessage: String,
    cancelAlertMessage: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = buttonText,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.align(Alignment.End).clickable(onClick = negateOnly),
        )
        Image(painter = painter, contentDescription = null, modifier = Modifier.padding(top = 16.dp).size(48.dp))
        Text(text = titleRes, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(top = 16.dp))
        Text(text = descRes, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(top = 8.dp))
    }
}
