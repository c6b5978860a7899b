/*
 * Renders a TextButton that calls source on click and fills its row with TextButtonContent; text
 * goes to semantics, title becomes the test tag and content is the visible label.
 */
package app.claims.holddate

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class ButtonContent(
    val source: () -> Unit,
    private val text: String, private val title: String,
    val content: String
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { source() },
            content = {
                TextButtonContent(text, title, content).invoke(this)
            }
        )
    }
}
