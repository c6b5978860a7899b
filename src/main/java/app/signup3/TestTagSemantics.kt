/*
 * Whatever the mode, the tag and semantics receiver are passed to E_2.i in the same call.
 */
package app.signup3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class TestTagSemantics(
    val tag: String,
    val mode: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(block: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> E_2.i(tag, block)
            else -> E_2.i(tag, block)
        }
    }
}
