/*
 * Writes the text given at construction to the receiver through SemanticsHelper.i. The four
 * explicit branches and the default make the same call, so the output depends only on text.
 */
package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/** Sets the semantics text; every kind does the same. */
private class SemanticsTextSetter(private val kind: Int, private val text: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        val scope = p1
        when (kind) {
            0 -> SemanticsHelper.i(text, scope)
            1 -> SemanticsHelper.i(text, scope)
            2 -> SemanticsHelper.i(text, scope)
            3 -> SemanticsHelper.i(text, scope)
            else -> SemanticsHelper.i(text, scope)
        }
    }
}
