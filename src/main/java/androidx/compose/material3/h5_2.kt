package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * [OutlinedTextFieldDefaults] under the name that the callers use: [d] = colors, in the compiled
 * form (seventeen colours, then the composer and the default word, whose bits follow the
 * parameter order of colors: a colour counts as given where its bit is clear; without a composer
 * a colour passed as 0 is not given), and with M3 1.0's names (textColor and placeholderColor
 * stand for the enabled states). The seventeen colours stand for the parameters at indices 0-9
 * (focused/unfocused/disabled/error text, the four containers, cursor, errorCursor), the four
 * borders 11-14 and errorLabel 26; colours 14 and 16 are given by no caller and stay at their
 * defaults.
 */
object h5_2 {
    /** The parameter indices of colours 0-13 and 15. */
    private val indices = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 26)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        c0: Any, c1: Any, c2: Any, c3: Any, c4: Any, c5: Any, c6: Any, c7: Any, c8: Any, c9: Any,
        c10: Any, c11: Any, c12: Any, c13: Any, c14: Any, c15: Any, c16: Any,
        composer: Composer, mask: Int,
    ): TextFieldColors {
        val colors: @Composable () -> TextFieldColors = { OutlinedTextFieldDefaults.colors() }
        val slots = listOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c15)
        return (colors as (Composer, Int) -> TextFieldColors).invoke(composer, 0)
            .given(slots, indices, mask)
    }

    @JvmName("dUnmasked")
    @Composable
    fun d(
        c0: Any, c1: Any, c2: Any, c3: Any, c4: Any, c5: Any, c6: Any, c7: Any, c8: Any, c9: Any,
        c10: Any, c11: Any, c12: Any, c13: Any, c14: Any, c15: Any, c16: Any,
    ): TextFieldColors {
        val slots = listOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c15)
        var mask = 0
        slots.forEachIndexed { slot, value -> if (value == 0L) mask = mask or (1 shl indices[slot]) }
        return OutlinedTextFieldDefaults.colors()
            .given(slots, indices, mask)
    }

    @Composable
    fun d(
        textColor: Color = Color.Unspecified,
        placeholderColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified,
        focusedBorderColor: Color = Color.Unspecified,
    ): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = textColor, unfocusedTextColor = textColor, errorTextColor = textColor,
        focusedPlaceholderColor = placeholderColor, unfocusedPlaceholderColor = placeholderColor,
        errorPlaceholderColor = placeholderColor, cursorColor = cursorColor,
        focusedLabelColor = focusedLabelColor, focusedBorderColor = focusedBorderColor,
    )
}
