/*
 * Draws a start-aligned header line from a string resource, in the title-medium style with line
 * height set to 16 sp and the focused border colour.
 */
package app.entryfield.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun HeaderTextContent() {
    Text(
        text = stringResource(2131822855),
        color = focusedBorderColor(),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium.copy(lineHeight = 16.sp),
    )
}
