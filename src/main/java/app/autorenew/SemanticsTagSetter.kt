/*
 * Function object that applies a semantics setting by passing value and the receiver to E_2.i, and
 * each kind branch makes that call.
 */
package app.autorenew

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTagSetter(private val value: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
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
