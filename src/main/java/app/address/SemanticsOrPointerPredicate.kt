/*
 * Indexes 0 through 4 and index 6 pass the captured string and a semantics receiver to
 * SemanticsHelper.i. Index 5 sends them through assertScreenState instead. Any other index
 * evaluates the pointer-input predicate held in the target's a property and returns what it gives.
 */
package app.address

import claims.details.ui.assertScreenState
import androidx.compose.foundation.gestures.b2_2
import app.input.InputChange
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Runs one of several captured lambda bodies, chosen by index.
class SemanticsOrPointerPredicate(
    val target: Any,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        1 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        2 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        3 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        4 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        5 -> {
            val text = target as String
            val scope = p1 as SemanticsPropertyReceiver
            // The receiver goes into three argument positions, along with the literal receiver
            // label and the text. This is the only index that is not handled by SemanticsHelper.i.
            assertScreenState(scope, "\$this\$semantics", scope, text, scope)
            Unit
        }
        6 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        else -> {
            val predicateHolder = target as b2_2
            val change = p1 as InputChange
            // The predicate's result is returned unchanged, so the caller gets whatever the
            // holder's function yields for this change.
            val result = predicateHolder.a.invoke(change)
            result
        }
    }
}
