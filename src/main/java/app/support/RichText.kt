/*
 * parseLinks splits the input into ordered plain and link parts, and RichText joins them into one
 * annotated string. When no parts are found, it falls back to plain text with all tags stripped.
 */
package app.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import java.util.regex.Pattern

/**
 * Renders HTML-like text with <a href="...">text</a> as clickable spans.
 * Link parts are styled and call onLinkClick(url) when clicked.
 */
@Composable
fun RichText(
    text: String?,
    modifier: Modifier,
    style: TextStyle,
    onLinkClick: (String) -> Unit
) {
    // Null or empty text renders nothing at all.
    if (text.isNullOrEmpty()) return
    val parts = parseLinks(text)
    // Parts are empty only when no anchor matched and the tag-stripped text trims to nothing.
    if (parts.isEmpty()) {
        Text(
            text = if (text.isNotEmpty()) text.replace(Regex("<[^>]*>"), "") else "",
            modifier = modifier,
            style = style
        )
        return
    }
    val linkColor = colorResource(2131099828)
    val annotatedText = buildAnnotatedString {
        parts.forEach { part ->
            if (part.isLink) {
                // Keyed on the callback and the part, so the listener is kept across
                // recompositions.
                val listener = remember(onLinkClick, part) {
                    LinkInteractionListener {
                        onLinkClick(part.url)
                    }
                }
                // The link covers both padding spaces and the styled label. The first pop ends the
                // style and the second ends the link.
                pushLink(
                    LinkAnnotation.Clickable(
                        tag = part.url,
                        linkInteractionListener = listener
                    )
                )
                // The padding stands in for whitespace trimmed from plain parts: "Read <a
                // href='x'>terms</a> now" gives "Read", " terms ", "now", which shows as "Read
                // terms now".
                append(" ")
                pushStyle(
                    SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline
                    )
                )
                append(part.text)
                pop()
                append(" ")
                pop()
            } else {
                append(part.text)
            }
        }
    }
    androidx.compose.material3.Text(
        text = annotatedText,
        modifier = modifier,
        style = style
    )
}

/**
 * Splits the text into plain parts (remaining tags stripped, trimmed, blanks skipped)
 * and link parts taken from the anchors.
 */
private fun parseLinks(text: String): List<RichTextPart> {
    if (text.isEmpty()) return emptyList()
    val parts = ArrayList<RichTextPart>()
    // Group 1 is the quoted href, and group 2 is a label that contains no tag.
    val matcher = Pattern.compile("<a\\s+href=['\"]([^'\"]+)['\"]>([^<]+)</a>").matcher(text)
    var lastEnd = 0
    while (matcher.find()) {
        if (matcher.start() > lastEnd) {
            // Stray tags in the gap are removed before trimming.
            val plain = text.substring(lastEnd, matcher.start()).replace(Regex("<[^>]*>"), "").trim()
            if (plain.isNotEmpty()) {
                parts.add(RichTextPart(plain, false, ""))
            }
        }
        val url = matcher.group(1) ?: ""
        val label = matcher.group(2) ?: ""
        parts.add(RichTextPart(label, true, url))
        lastEnd = matcher.end()
    }
    // Trailing text, or all of the text when nothing matched, becomes a plain part unless it is
    // blank after stripping.
    if (lastEnd < text.length) {
        val plain = text.substring(lastEnd).replace(Regex("<[^>]*>"), "").trim()
        if (plain.isNotEmpty()) {
            parts.add(RichTextPart(plain, false, ""))
        }
    }
    return parts
}
