package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The size modifiers of SizeKt under the names that the compiled-form callers use. Sizes come as
 * raw dp floats (compiled form) or as [Dp]; where a call carries a default mask, a set bit means
 * that argument was left at its default.
 */
object V0_2 {
    /** The whole-height fill, as the callers chain it with `then`. */
    @JvmField
    val c: Modifier = Modifier.fillMaxHeight()

    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic fun g(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic fun g(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic fun t(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic fun t(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic fun p(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic fun p(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic fun u(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    @JvmStatic fun u(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    /** heightIn(min, max) with a default mask. */
    @JvmStatic fun i(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(pick(min, mask, 1), pick(max, mask, 2))

    @JvmStatic fun i(modifier: Modifier, min: Dp, max: Float, mask: Int): Modifier = i(modifier, min.value, max, mask)

    /** widthIn(min, max) with a default mask. */
    @JvmStatic fun v(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(pick(min, mask, 1), pick(max, mask, 2))

    /** defaultMinSize(minWidth, minHeight) with a default mask. */
    @JvmStatic fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(pick(minWidth, mask, 1), pick(minHeight, mask, 2))

    @JvmStatic fun b(modifier: Modifier, minWidth: Float, minHeight: Dp, mask: Int): Modifier =
        b(modifier, minWidth, minHeight.value, mask)

    /** wrapContentHeight(unbounded = ...) at the default alignment. */
    @JvmStatic fun w(modifier: Modifier, unbounded: Boolean): Modifier = modifier.wrapContentHeight(unbounded = unbounded)

    /** wrapContentWidth(align, unbounded) with a default mask: bit 1 the alignment, bit 2 the flag. */
    @JvmStatic fun x(modifier: Modifier, align: androidx.compose.ui.Alignment.Horizontal?, mask: Int): Modifier =
        modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) androidx.compose.ui.Alignment.CenterHorizontally else align)

    /** wrapContentSize() with every argument at its default. */
    @JvmStatic fun y(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()

    private fun pick(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) Dp.Unspecified else Dp(value)
}
