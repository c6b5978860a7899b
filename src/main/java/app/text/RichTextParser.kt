package app.text

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Turns a link text with simple HTML markup into styled text, followed by the "inlineContent"
 * place where a screen draws the icon of the linked document.
 */
object RichTextParser {
    fun parse(text: String): AnnotatedString = buildAnnotatedString {
        append(AnnotatedString.fromHtml(text))
        append(" ")
        appendInlineContent("inlineContent", "[document]")
    }
}
