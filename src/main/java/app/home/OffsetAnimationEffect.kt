/*
 * Snaps an animatable to how far one int state exceeds another, acting at most once each time the
 * visible flag is raised.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffsetAnimationEffect(
    val itemOffset: IntState,
    val lastOffset: IntState,
    val visible: MutableState<Boolean>,
    val animatable: Animatable<Float, AnimationVector1D>,
    val scope: CoroutineScope,
) : suspend (CoroutineScope, Offset) -> Unit {
    // Snaps the animatable to the non-negative offset difference once, then clears the flag.
    override suspend fun invoke(eventScope: CoroutineScope, position: Offset) {
        // Clearing the flag below makes later calls no-ops until something sets it true again.
        if (visible.value) {
            // For example, item 120 and last 80 gives 40f, while item 50 and last 80 gives -30,
            // clamped to 0f.
            val value = (itemOffset.intValue - lastOffset.intValue).toFloat().coerceAtLeast(0f)
            // Launched in the captured scope rather than eventScope, so the flag is cleared before
            // the snap necessarily completes.
            scope.launch {
                animatable.snapTo(value)
            }
            visible.value = false
        }
    }
}
