package app.support

import androidx.compose.foundation.lazy.layout.X_2
import androidx.compose.foundation.pager.o_2
import kotlin.math.roundToInt

class FractionPageSize(
    val fraction: Float
) : o_2 {
    /**
     * Rounds to the nearest pixel. A 1080 container with fraction 0.8 gives 864.
     */
    override fun a(scope: X_2, containerSize: Int): Int {
        return (containerSize * fraction).roundToInt()
    }
}
