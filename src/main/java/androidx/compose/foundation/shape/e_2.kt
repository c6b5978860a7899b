package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

/** The round shapes under the names that the compiled-form callers use: [a] the circle, [b] equal rounded corners (a
 * dp radius, or a whole number as a percentage). */
object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))

    @JvmStatic fun b(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic fun b(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
}
