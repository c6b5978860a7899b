/*
 * Applies the stored text to a semantics receiver, chosen by kind. Kind 0 calls assertScreenState
 * with the receiver in three positions and a fixed name string, and every other kind calls
 * SemanticsHelper.i.
 */
package app.home

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class StringSemanticsSetter3(val text: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> assertScreenState(receiver, "\$this\$semantics", receiver, text, receiver)
            1 -> SemanticsHelper.i(text, receiver)
            else -> SemanticsHelper.i(text, receiver)
        }
    }
}
