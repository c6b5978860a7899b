/*
 * Semantics block that hands its label and the receiver to E_2.i; both mode branches make the same
 * call, so mode changes nothing.
 */
package app.premium5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class ContentDescriptionSemantics(val label: String, private val mode: Int) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when(mode) {
            0 -> E_2.i(label, receiver)
            else -> E_2.i(label, receiver)
        }
    }
}
