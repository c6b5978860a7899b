/*
 * Semantics lambda that, for kind 1, hands the receiver, a fixed label string and its text to
 * assertScreenState, and for all other kinds passes text and receiver to SemanticsHelper.i.
 */
package app.preferences.ui

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class SemanticsTagSetter3(
    val text: String,
    private val kind: Int,
) : Function1<@JvmSuppressWildcards SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only kind 1 goes through assertScreenState; kinds 0 and every other value use
        // SemanticsHelper instead.
        when (kind) {
            1 -> {
                // The receiver fills three argument positions, with the fixed label and the text
                // between them.
                assertScreenState(receiver, "\$this\$semantics", receiver, this.text, receiver)
                return
            }
            0 -> {
                SemanticsHelper.i(this.text, receiver)
                return
            }
            else -> SemanticsHelper.i(this.text, receiver)
        }
    }
}
