/*
 * A semantics callback that holds a label. Every index, including negative ones and those above 4,
 * makes the same SemanticsHelper.i call with that label and the receiver.
 */
package app.ui.lambdas

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsDescription(private val label: String, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // A non-SemanticsPropertyReceiver argument throws here before any branch runs.
        val scope = p1 as SemanticsPropertyReceiver
        // The branches are identical, so changing the behaviour for one index means editing only
        // that branch.
        return when (index) {
            0 -> SemanticsHelper.i(label, scope)
            1 -> SemanticsHelper.i(label, scope)
            2 -> SemanticsHelper.i(label, scope)
            3 -> SemanticsHelper.i(label, scope)
            4 -> SemanticsHelper.i(label, scope)
            else -> SemanticsHelper.i(label, scope)
        }
    }
}
