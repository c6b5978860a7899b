package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A row that leads to another screen: the title, then the icon; the whole row is the button. */
@Composable
fun NavigationListItem(
    contentDescription: String,
    titleDescription: String,
    icon: Painter,
    title: String,
    onClick: () -> Unit,
    subtitleTag: String,
    titleTag: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics { this.contentDescription = contentDescription }
            .testTag(subtitleTag)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .semantics { this.contentDescription = titleDescription }
                .testTag(titleTag),
            style = MaterialTheme.typography.titleMedium,
        )
        Icon(painter = icon, contentDescription = null)
    }
}
