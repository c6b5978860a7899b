package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
/**
 * Semantics block that applies [tag] to the receiver; both values of [kind] do the same.
 */
class SemanticsTagLambda(val tag: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Any value of kind, not only 0 and 1, leads to the same applyTag call.
     */
    override fun invoke(node: SemanticsPropertyReceiver) {
        if (kind == 0) {
            SemanticsHelper.i(tag, node)
        } else {
            SemanticsHelper.i(tag, node)
        }
    }
}
