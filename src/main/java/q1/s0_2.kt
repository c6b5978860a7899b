package q1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * [TextStyle.copy] in the compiled form that the callers use: the style, then colour, font size,
 * font weight, two unused slots, an unused long, text decoration, text align, line height, two
 * unused slots, and copy's own default mask (bit 0 colour, 1 font size, 2 font weight,
 * 12 text decoration, 15 text align, 17 line height). A set bit keeps the style's value. Colours
 * and text units come either as values or packed in a long, text align as a value or its number.
 */
object s0_2 {
    @JvmStatic
    fun a(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, slot4: Any?, slot5: Any?,
        slot6: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?, slot10: Any?,
        slot11: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 == 0) color(color) else style.color,
        fontSize = if (mask and 2 == 0) unit(fontSize) else style.fontSize,
        fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
        textDecoration = if (mask and (1 shl 12) == 0) textDecoration else style.textDecoration,
        textAlign = if (mask and (1 shl 15) == 0) align(textAlign) else style.textAlign,
        lineHeight = if (mask and (1 shl 17) == 0) unit(lineHeight) else style.lineHeight,
    )

    private fun color(value: Any?): Color = value as? Color ?: Color((value as Long).toULong())

    // A packed text unit holds its type in bits 32-39 (1 sp, 2 em) and its float in the low word.
    private fun unit(value: Any?): TextUnit {
        if (value is TextUnit) return value
        val packed = value as Long
        val number = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> number.sp
            0x200000000L -> number.em
            else -> TextUnit.Unspecified
        }
    }

    private val aligns = listOf(
        TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End,
    )

    private fun align(value: Any?): TextAlign =
        value as? TextAlign ?: aligns.getOrElse((value as Int) - 1) { TextAlign.Unspecified }
}

