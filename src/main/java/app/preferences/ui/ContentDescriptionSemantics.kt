/*
 * Semantics block object that branches on kind: zero sends the receiver and tag through
 * assertScreenState, and any other value passes both to o1.E_2.i.
 */
package app.preferences.ui

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class ContentDescriptionSemantics(
    private val kind: Int,
    private val tag: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        if (kind == 0) {
            assertScreenState(p1, "\$this\$semantics", p1, tag, p1)
        } else {
            o1.E_2.i(tag, p1)
        }
    }
}
