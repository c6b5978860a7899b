/*
 * Renders annotated text and reports the character offset a tap lands on. BasicText saves each
 * layout it produces in remembered state and also passes it on to the caller's onTextLayout. The
 * tap detector reads that saved layout to turn the tap position into an offset, so taps before the
 * first layout are ignored.
 */
@file:JvmName("AlertClickable")

package app.alerts

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

@Composable
@JvmName("renderClickable")
fun renderClickable(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onClick: (Int) -> Unit
) {
    // Holds the latest layout. It is null until BasicText finishes its first layout, and remember
    // keeps it across recompositions.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = text,
        modifier = modifier.pointerInput(onClick) {
            // getOffsetForPosition gives the character offset nearest the tap, so taps in padding
            // or past a line's end still map to some offset.
            detectTapGestures { pos ->
                layoutResult.value?.let { layout ->
                    onClick(layout.getOffsetForPosition(pos))
                }
            }
        },
        style = style,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow
    )
}
