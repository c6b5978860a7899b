package androidx.compose.animation

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Turns a size into a vertical offset derived from its height.
internal class IntTransformLambda(val transform: (Int) -> Int) : Function1<IntSize, IntOffset> {
    /**
     * The x offset is always 0, so only vertical movement is produced.
     */
    override fun invoke(p1: IntSize): IntOffset {
        // Example: a height of 100 with transform { -it } gives IntOffset(0, -100).
        return IntOffset(0, transform(p1.height))
    }
}
