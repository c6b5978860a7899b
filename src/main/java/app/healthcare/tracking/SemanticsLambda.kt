/*
 * Function object whose arity selects what it does. At 0 it passes a SemanticsPropertyReceiver
 * with 0 to E_2.k, at 1 it wraps a PointerInputChange's type in DraggableElement.CanDrag, and any
 * other arity returns Unit.
 */
package app.healthcare.tracking

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.ui.input.pointer.PointerInputChange
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLambda(private val arity: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (arity) {
            0 -> {
                E_2.k(obj as SemanticsPropertyReceiver, 0)
                return Unit
            }
            1 -> {
                val b_2 = obj as PointerInputChange
                return DraggableElement.CanDrag(b_2.type)
            }
            else -> return Unit
        }
    }
}
