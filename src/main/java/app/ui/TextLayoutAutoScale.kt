/*
 * Text layout callback that shrinks the style's font size to 90% on each overflowing layout, e.g.
 * 20sp to 18sp to 16.2sp, and sets overflowState to true once a layout fits in both width and
 * height.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class TextLayoutAutoScale(
    val textState: MutableState<TextStyle>,
    val overflowState: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        if (textLayoutResult.didOverflowWidth || textLayoutResult.didOverflowHeight) {
            val currentStyle = textState.value
            val fontSize = textState.value.fontSize
            // Shrink the font by ten percent while the text overflows
            textState.value = currentStyle.copy(fontSize = fontSize * 0.9)
        } else {
            overflowState.value = true
        }
    }
}
