package app.ui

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A row of an icon in [tint] and [text]; with [clickable] a tap on it runs [onClick]. */
@Composable
fun IconTextRow(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    tint: Color,
    clickable: Boolean,
    contentDescription: String,
    testTag: String
) {
    val modifier = if (clickable) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier = modifier.fillMaxWidth().semantics { this.contentDescription = contentDescription }.testTag(testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = icon, contentDescription = null, tint = tint, modifier = Modifier.padding(horizontal = 16.dp))
        Text(text = text, style = MaterialTheme.typography.bodyLarge)
    }
}
