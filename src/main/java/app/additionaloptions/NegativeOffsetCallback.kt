/*
 * Returns a fixed offset of 50 pixels to the left and ignores the Density argument, so the shift
 * does not scale with screen density.
 */
package app.additionaloptions

import androidx.compose.ui.unit.IntOffset

class NegativeOffsetCallback : (androidx.compose.ui.unit.Density) -> IntOffset {
    override fun invoke(p1: androidx.compose.ui.unit.Density): IntOffset =
        IntOffset(x = -50, y = 0)
}
