/*
 * Turns one captured value into a one-argument callback chosen by kind: kinds 0 and 1 both store a
 * String argument in captured MutableState, and any other kind hands the captured String and a
 * SemanticsPropertyReceiver argument to E_2.i; every branch returns Unit.
 */
package evtazo.ui

import androidx.compose.runtime.MutableState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Function1 that stores a string in captured state or applies a captured string to a semantics receiver.
class SemanticsValueSetter(
    val captured: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // This bare cast smart-casts captured, so its value can be set two lines below.
                captured as MutableState<String?>
                val value = (p0 as String)
                captured.value = value
                Unit
            }
            1 -> {
                captured as MutableState<String?>
                val value = (p0 as String)
                captured.value = value
                Unit
            }
            else -> {
                captured as String
                val value = (p0 as SemanticsPropertyReceiver)
                E_2.i(captured, value)
                Unit
            }
        }
    }
}
