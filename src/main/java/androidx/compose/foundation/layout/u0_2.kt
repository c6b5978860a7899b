package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * The offset modifiers of OffsetKt under the names that the compiled-form callers use. Offsets
 * come as raw dp floats; in a default mask a set bit means that axis was left at 0.
 */
object u0_2 {
    @JvmStatic fun a(modifier: Modifier, offset: (Any?) -> Any?): Modifier =
        modifier.offset { offset(this) as IntOffset }

    @JvmStatic fun c(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier =
        modifier.offset(if (mask and 1 != 0) Dp(0f) else Dp(x), if (mask and 2 != 0) Dp(0f) else Dp(y))
}
