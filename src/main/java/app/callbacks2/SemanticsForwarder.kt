/*
 * Forwards a string and a semantics receiver to o1.E_2.i in variant 0; any other variant reads the
 * function currently held in a MutableState and calls it with the Offset argument.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsForwarder(
    private val stateHolder: Any,
    private val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> o1.E_2.i(stateHolder as String, p1 as SemanticsPropertyReceiver)
            else -> ((stateHolder as MutableState<*>).value as (Any?) -> Any?).invoke(p1 as androidx.compose.ui.geometry.Offset)
        }
        return Unit
    }
}
