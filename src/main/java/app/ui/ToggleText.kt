package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

/** A text that acts on a click given in [modifier], read aloud as [contentDescription], tagged [hintText]. */
@Composable
fun ToggleText(
    modifier: Modifier,
    text: String,
    contentDescription: String,
    hintText: String,
    style: TextStyle,
    color: Color,
) {
    Text(
        text = text,
        style = style,
        color = color,
        modifier = modifier.semantics { this.contentDescription = contentDescription }.testTag(hintText),
    )
}
