package app.richtext

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

private const val INFO_ICON = "info"

/** A link text followed by an info mark, which [infoInlineContent] draws. */
fun infoAnnotatedString(text: String): AnnotatedString = buildAnnotatedString {
    append(text)
    append(" ")
    appendInlineContent(INFO_ICON, "(i)")
}

/** The info mark of [infoAnnotatedString]'s texts. */
fun infoInlineContent(): Map<String, InlineTextContent> = mapOf(
    INFO_ICON to InlineTextContent(Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.TextCenter)) { Text("\u24D8") }
)
