package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * A text that screen readers announce as [contentDescription] and UI automation finds by
 * [testTag]; an empty description or tag is left off.
 */
@Composable
fun AccessibleText(
    text: String,
    contentDescription: String,
    testTag: String,
    style: TextStyle,
    color: Color,
    maxLines: Int = Int.MAX_VALUE
) {
    var modifier: Modifier = Modifier
    if (contentDescription.isNotEmpty()) modifier = modifier.semantics { this.contentDescription = contentDescription }
    if (testTag.isNotEmpty()) modifier = modifier.testTag(testTag)
    Text(text = text, modifier = modifier, color = color, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
