/*
 * Turns one captured object into a one-argument callback whose action depends on kind: kind 0
 * stores a String argument in captured state, kind 1 runs a captured function, and any other kind
 * passes the String to ShipToViewModel.onStateSelected.
 */
package evtazo.ui

import androidx.compose.runtime.MutableState
import app.shipping.ui.ShipToViewModel

// Function1 that applies its argument to the captured target selected by kind.
class AddressBookViewModel(
    val captured: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // captured and p1 must have the types that kind expects, or a cast throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val state = captured as MutableState<String?>
                val value = p1 as String
                state.value = value

                Unit
            }

            1 -> {
                val callback = captured as Function0<*>
                val flag = p1 as Boolean
                callback.invoke()

                Unit
            }

            else -> {
                val viewModel = captured
                val value = p1 as String
                (viewModel as ShipToViewModel).onStateSelected(value)

                Unit
            }
        }
    }
}
