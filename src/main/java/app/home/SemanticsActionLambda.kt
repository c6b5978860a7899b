/*
 * Pairs a payload with an integer kind in a one-argument callback whose invoke casts both payload
 * and argument according to kind; a mismatched type throws ClassCastException.
 */
package app.home

import claims.details.ui.assertScreenState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsActionLambda(val payload: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Kinds 0 through 5 expect a string payload and a semantics receiver; any other kind,
        // negatives included, takes the payload as a different node type.
        when (kind) {
            0 -> {
                val tag = payload as String
                val node = p1 as SemanticsPropertyReceiver
                assertScreenState(node, "\$this\$semantics", node, tag, node)
                return
            }
            1, 2, 3, 4, 5 -> {
                val text = payload as String
                val receiver = p1 as SemanticsPropertyReceiver
                o1.E_2.i(text, receiver)
                return
            }
            else -> {
                val node = payload as androidx.compose.foundation.L_2
                node.v?.invoke()
                if (node.x) {
                    node.currentValueOf(androidx.compose.ui.platform.Q0_2.l_3).a(0)
                    return
                }
                return
            }
        }
    }
}
