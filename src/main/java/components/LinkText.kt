package components

import android.util.Patterns
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink

/**
 * Shows text whose web addresses are underlined links; tapping one hands its address to
 * onLinkClick.
 */
@Composable
fun LinkText(text: String, modifier: Modifier, style: TextStyle, onLinkClick: (String) -> Unit) {
    val linkStyles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
    val annotated = buildAnnotatedString {
        var start = 0
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            append(text.substring(start, matcher.start()))
            // A full stop or comma after an address ends the sentence, not the address.
            val url = matcher.group().trimEnd('.', ',')
            withLink(LinkAnnotation.Clickable(url, linkStyles) { onLinkClick(url) }) { append(url) }
            start = matcher.start() + url.length
        }
        append(text.substring(start))
    }
    Text(annotated, modifier, style = style)
}

/**
 * Shows annotated text with its inline content; a tap hands the character offset under it to
 * onClick, which looks up the annotation there.
 */
@Composable
fun LinkText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    inlineContent: Map<String, InlineTextContent>,
    onClick: (Int) -> Unit
) {
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text,
        modifier.pointerInput(onClick) {
            detectTapGestures { position -> layout.value?.let { onClick(it.getOffsetForPosition(position)) } }
        },
        style = style,
        inlineContent = inlineContent,
        onTextLayout = { layout.value = it }
    )
}
