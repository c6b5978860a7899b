package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * [TextFieldDefaults] under the name that the callers use: [c] = colors() and [d] = colors in the
 * compiled form and with M3 1.0's names (the compiled form takes the colours, then the composer
 * and the two default words, whose bits follow the parameter order of colors: a colour counts as
 * given where its bit is clear). The callers' sixteen colours stand for the parameters at these
 * indices: focusedText 0, unfocusedText 1, disabledText 2, focusedContainer 4,
 * unfocusedContainer 5, disabledContainer 6, errorContainer 7, cursor 8, errorCursor 9,
 * focused/unfocused/disabled/error indicator 11-14; the last three colours are given by no caller
 * and stay at their defaults.
 */
object v7_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(composer: Composer, changed: Int): TextFieldColors {
        val colors: @Composable () -> TextFieldColors = { TextFieldDefaults.colors() }
        return (colors as (Composer, Int) -> TextFieldColors).invoke(composer, changed)
    }

    @JvmStatic
    fun d(
        c0: Any, c1: Any, c2: Any, c3: Any, c4: Any, c5: Any, c6: Any, c7: Any, c8: Any, c9: Any,
        c10: Any, c11: Any, c12: Any, c13: Any, c14: Any, c15: Any,
        composer: Composer, mask: Int, mask1: Int,
    ): TextFieldColors {
        val slots = listOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12)
        val indices = intArrayOf(0, 1, 2, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14)
        return c(composer, 0).given(slots, indices, mask)
    }

    /** colors with M3 1.0's names: textColor and placeholderColor stand for the enabled states. */
    @Composable
    fun d(
        textColor: Color = Color.Unspecified,
        placeholderColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified,
    ): TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = textColor, unfocusedTextColor = textColor, errorTextColor = textColor,
        focusedPlaceholderColor = placeholderColor, unfocusedPlaceholderColor = placeholderColor,
        errorPlaceholderColor = placeholderColor, cursorColor = cursorColor,
        focusedLabelColor = focusedLabelColor,
    )
}

/** A colour passed as a [Color] or, as compiled code passes it, as its packed value. */
internal fun colorOf(value: Any): Color = value as? Color ?: Color((value as Long).toULong())

/**
 * These colours with the given [slots] put at the parameter [indices] of colors(), each one whose
 * bit in [mask] is clear; the others keep their values.
 */
internal fun TextFieldColors.given(slots: List<Any>, indices: IntArray, mask: Int): TextFieldColors {
    val at = HashMap<Int, Color>()
    slots.forEachIndexed { slot, value ->
        if (mask and (1 shl indices[slot]) == 0) at[indices[slot]] = colorOf(value)
    }
    fun color(index: Int) = at[index] ?: Color.Unspecified
    return copy(
        focusedTextColor = color(0), unfocusedTextColor = color(1), disabledTextColor = color(2),
        errorTextColor = color(3), focusedContainerColor = color(4),
        unfocusedContainerColor = color(5), disabledContainerColor = color(6),
        errorContainerColor = color(7), cursorColor = color(8), errorCursorColor = color(9),
        focusedIndicatorColor = color(11), unfocusedIndicatorColor = color(12),
        disabledIndicatorColor = color(13), errorIndicatorColor = color(14),
        errorLabelColor = color(26),
    )
}
