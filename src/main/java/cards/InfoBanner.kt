package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A notice with an icon: its title and its description, which is a link (tapped, [onLinkClick]). */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    linkDescription: String,
    onLinkClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    Row(modifier = modifier) {
        icon()
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(
                text = description,
                modifier = Modifier.semantics { contentDescription = description }.testTag(linkDescription).clickable { onLinkClick() },
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
