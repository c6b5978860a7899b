/*
 * Semantics block that passes its string and the receiver to E_2.i only when its flag is true, and
 * otherwise does nothing.
 */
package claims.details.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class TestTagSemantics(private val hasTestTag: Boolean, private val testTag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        if (hasTestTag) {
            E_2.i(testTag, scope)
        }
    }
}
