package app.screens

import uistate.MutableState2
import uisemantics.SemanticsHelper
import uisemantics.SemanticsScope

/**
 * Kind 0 writes a String into a state holder; every other kind sets a semantics label using target
 * as the text.
 */
class StateSetterLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            // Unchecked casts: a mismatched target or value type throws ClassCastException at call
            // time.
            0 -> (target as MutableState2<String>).value = value as String
            else -> SemanticsHelper.setLabel(target as String, value as SemanticsScope)
        }
    }
}
