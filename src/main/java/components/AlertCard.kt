package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galberio.mobile.android.R

/**
 * An alert shown on a card under a screen's content: its [title] and [subtitle] with their test
 * tags, and a close icon; closed, the card goes and [onDismiss] runs.
 */
@Composable
fun AlertCard(
    title: String,
    subtitle: String,
    titleTag: String,
    subtitleTag: String,
    iconTag: String,
    closeTag: String,
    cardTag: String,
    messageTag: String,
    onDismiss: () -> Unit,
) {
    var shown by remember { mutableStateOf(true) }
    if (!shown) return
    Card(Modifier.fillMaxWidth().padding(16.dp).testTag(cardTag)) {
        Row(Modifier.padding(16.dp)) {
            Column(Modifier.weight(1f).testTag(messageTag)) {
                Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.testTag(titleTag))
                Text(subtitle, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.testTag(subtitleTag))
            }
            IconButton(onClick = { shown = false; onDismiss() }, modifier = Modifier.testTag(closeTag)) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null, modifier = Modifier.testTag(iconTag))
            }
        }
    }
}
