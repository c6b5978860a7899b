/*
 * One callback class serves either as a semantics block or as a focus listener, chosen by type.
 * The captured value must match that choice: a String for types 0 and 1, a MutableState<Boolean>
 * for any other type. A mismatch throws ClassCastException only when invoke runs.
 */
package app.grid

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Shared callback: types 0 and 1 set a content description, any other type clears the state on focus loss
class FocusAwareFunction(
    val captured: Any?,
    val type: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val description = captured as String
                (arg as SemanticsPropertyReceiver).contentDescription = description
            }
            1 -> {
                val description = captured as String
                (arg as SemanticsPropertyReceiver).contentDescription = description
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Boolean>
                val focusState = arg as FocusState
                // Only losing focus writes to the state, and it writes false; gaining focus leaves
                // the state unchanged.
                if (!focusState.isFocused) state.value = false
            }
        }
        return 
    }
}
