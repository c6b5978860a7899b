/*
 * Passes the stored tag and the semantics receiver to a single helper each time it is used as a
 * semantics block.
 */
package createclaim.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TestTagSemantics(
    val tag: String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        o1.E_2.i(this.tag, receiver)
    }
}
