/*
 * A semantics callback that holds a label. Index 0 and every other index make the same
 * SemanticsHelper.i call with the label and receiver.
 */
package app.ui.lambdas

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TextSemanticsAction(private val label: String, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // A wrong argument type throws here, before any call is made.
        val scope = p1 as SemanticsPropertyReceiver
        return when (index) {
            0 -> SemanticsHelper.i(label, scope)
            else -> SemanticsHelper.i(label, scope)
        }
    }
}
