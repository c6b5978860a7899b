/*
 * Function object that, when its arity is 0, casts its argument to SemanticsPropertyReceiver and
 * passes it with 0 to E_2.k. Every arity returns Unit.
 */
package app.healthcare.tracking

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FocusStateObserver(private val arity: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (arity) {
            0 -> {
                E_2.k(obj as SemanticsPropertyReceiver, 0)
                return Unit
            }
            else -> return Unit
        }
    }
}
