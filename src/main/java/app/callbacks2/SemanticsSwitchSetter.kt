/*
 * Variants 0 to 2 pass the String state and a semantics receiver to o1.E_2.i; any other variant
 * stores an IntSize's width in a MutableIntState, so IntSize(320, 48) stores 320.
 */
package app.callbacks2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsSwitchSetter(
    private val state: Any,
    private val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0, 1, 2 -> o1.E_2.i(state as String, p1 as SemanticsPropertyReceiver)
            else -> (state as MutableIntState).intValue = (p1 as androidx.compose.ui.unit.IntSize).width
        }
        return Unit
    }
}
