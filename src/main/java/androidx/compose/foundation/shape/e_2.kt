package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

/** RoundedCornerShape under the name that a Java caller can write: [b] gives equal rounded corners of a dp radius. */
object e_2 {
    @JvmStatic fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
}
