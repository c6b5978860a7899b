/*
 * Dispatches a one-argument callback by its stored index. Indexes 0 through 4 pass the captured
 * string and a semantics receiver to SemanticsHelper.i. Every other index treats the target as a
 * drag-shadow holder and draws its cached layer into a drawing scope. Each branch casts its target
 * and argument, so a wrong type throws ClassCastException.
 */
package app.address

import androidx.compose.foundation.draganddrop.g_2
import app.drawing.DrawingScope
import app.graphics.LayerDrawing
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Runs one of several captured lambda bodies, chosen by index.
class DragShadowOrSemanticsAction(
    val target: Any,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        1 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        2 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        3 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        4 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        else -> {
            val shadowCallback = target as g_2
            val scope = p1 as DrawingScope
            // The layer is read two levels deep, through a.a. When it is null the call fails with
            // IllegalArgumentException instead of drawing nothing, so the source node must have
            // rendered first.
            val layer = shadowCallback.a.a
                ?: throw IllegalArgumentException("No cached drag shadow. Check if the drag source node was rendered first")
            LayerDrawing.draw(scope, layer)
            Unit
        }
    }
}
