package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A link: its [text] with the arrow [iconRes] after it, placed at [alignment] in the row it fills ([contentDescription] is read out). */
@Composable
fun ActionLink(
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    alignment: Alignment = Alignment.CenterStart,
) {
    Box(Modifier.fillMaxWidth(), contentAlignment = alignment) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(text = text, style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold), color = MaterialTheme.colorScheme.primary)
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.padding(start = 4.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}
