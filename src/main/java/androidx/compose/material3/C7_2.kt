package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * [Text] in the compiled form that the callers use: the arguments, then the composer, the two
 * changed words and the default mask, whose bits follow Text's own parameter order (text 0,
 * modifier 1, color 2, fontSize 3, fontStyle 4, fontWeight 5, fontFamily 6, letterSpacing 7,
 * textDecoration 8, textAlign 9, lineHeight 10, overflow 11, softWrap 12, maxLines 13,
 * minLines 14, onTextLayout 15, style 16). The callers leave the font family out; colours and
 * text units come as values or in packed form.
 */
object C7_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?,
        fontWeight: FontWeight?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) color(color) else Color.Unspecified,
                fontSize = if (given(3)) unit(fontSize) else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle else null,
                fontWeight = if (given(5)) fontWeight else null,
                letterSpacing = if (given(7)) unit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                textAlign = if (given(9)) align(textAlign) else null,
                lineHeight = if (given(10)) unit(lineHeight) else TextUnit.Unspecified,
                overflow = when (if (given(11)) overflow else 1) {
                    2 -> TextOverflow.Ellipsis
                    3 -> TextOverflow.Visible
                    else -> TextOverflow.Clip
                },
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout else null,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }

    /** A colour given as a [Color] or in its packed compiled form. */
    private fun color(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        else -> Color.Unspecified
    }

    /** A text unit given as a [TextUnit]; the packed compiled form is only passed at its default. */
    private fun unit(value: Any?): TextUnit = value as? TextUnit ?: TextUnit.Unspecified

    /** An alignment given as a [TextAlign] or by its number (1 left ... 6 end). */
    private fun align(value: Any?): TextAlign? = when (value) {
        is TextAlign -> value
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }
}
