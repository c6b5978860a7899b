package app.address8

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Press handler: passes the pressed y-coordinate together with the current
 * value of [density] to [onDrag], then triggers [scrollController].
 */

internal class PointerDragCollector(
    private val onDrag: (Float, Float) -> Unit,
    private val scrollController: HapticFeedback,
    private val density: MutableFloatState
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        // The y-coordinate sits in the low 32 bits of the packed offset.
        val y = Float.fromBits((offset.packedValue and 0xFFFF_FFFFL).toInt())
        // density.floatValue is read at press time, so the callback always gets the current value.
        onDrag(y, density.floatValue)
        // Runs after onDrag, so the callback sees the press before the scroll controller is
        // triggered.
        scrollController.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
