package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cardstyle.CardStyle

/** A tappable card: the icon, the title and the subtitle below it, each with its description. */
@Composable
fun FilledCard(
    title: String,
    modifier: Modifier = Modifier,
    style: CardStyle = CardStyle.FILLED,
    onClick: () -> Unit,
    icon: Painter,
    subtitle: String,
    subtitleDescription: String,
    titleDescription: String,
) {
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = when (style) {
            CardStyle.FILLED -> CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        },
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(32.dp), tint = Color.Unspecified)
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.semantics { contentDescription = titleDescription })
                Text(text = subtitle, style = MaterialTheme.typography.bodySmall, modifier = Modifier.semantics { contentDescription = subtitleDescription })
            }
        }
    }
}
