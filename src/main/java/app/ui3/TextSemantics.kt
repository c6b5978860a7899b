/*
 * A function object usable as a semantics block; invoking it passes text and the receiver to
 * E_2.i, whatever kind holds.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class TextSemantics(
    val text: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
