package fe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The text as a field's supporting line, in [color]. */
@Composable
fun String.ColoredSupportText(color: Color) {
    Text(text = this, color = color)
}
