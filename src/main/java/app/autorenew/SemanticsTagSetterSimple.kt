/*
 * Function object for semantics blocks, with branches for kind 0 and any other value, both passing
 * value and the receiver to E_2.i.
 */
package app.autorenew

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTagSetterSimple(private val value: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when(kind) {
            0 -> {
                E_2.i(value, semantics)
            }
            else -> {
                E_2.i(value, semantics)
            }
        }
    }
}
