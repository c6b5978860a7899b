package app.login.ui3

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Builds the link text followed by the inline icon.
 */
fun buildLinkText(displayText: String): AnnotatedString {
    return buildAnnotatedString {
        append(displayText)
        // "[icon]" is the alternate text standing in for the icon when the string is read as plain
        // text; "inlineContent" must match the key in linkIconInlineContent.
        appendInlineContent("inlineContent", "[icon]")
    }
}
