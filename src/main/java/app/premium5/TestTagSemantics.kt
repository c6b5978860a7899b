/*
 * Semantics block that passes its label and the receiver to E_2.i; mode 0 and every other mode
 * take identical paths.
 */
package app.premium5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class TestTagSemantics(val label: String, private val mode: Int) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> E_2.i(label, receiver)
            else -> E_2.i(label, receiver)
        }
    }
}
