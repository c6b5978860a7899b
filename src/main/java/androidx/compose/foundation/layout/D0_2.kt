package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The padding modifiers of PaddingKt under the names that the compiled-form callers use. Paddings
 * come as raw dp floats; in a default mask a set bit means that side was left at 0.
 */
object D0_2 {
    /** PaddingValues(horizontal, vertical); vertical, whose mask bit 2 the callers set, stays 0. */
    @JvmStatic fun a(horizontal: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = pick(horizontal, mask, 1), vertical = Dp(0f))

    @JvmStatic fun f(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic fun f(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    @JvmStatic fun e(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    @JvmStatic fun g(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(pick(horizontal, mask, 1), pick(vertical, mask, 2))

    @JvmStatic fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(pick(start, mask, 1), pick(top, mask, 2), pick(end, mask, 4), pick(bottom, mask, 8))

    @JvmStatic fun j(modifier: Modifier, start: Dp, top: Float, end: Dp, bottom: Dp, mask: Int): Modifier =
        j(modifier, start.value, top, end.value, bottom.value, mask)

    private fun pick(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) Dp(0f) else Dp(value)
}
