/*
 * One callback class is chosen by type to act as a semantics block or as a focus listener. For
 * types 0 to 2 the captured value must be a String, and for any other type a
 * MutableState<Boolean>; otherwise invoke throws ClassCastException.
 */
package app.grid

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.support.AutomationStrings

// Shared callback: types 0 to 2 set a content description, any other type mirrors the focus into the state
class SemanticsFunction(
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
                (arg as SemanticsPropertyReceiver).contentDescription = AutomationStrings.joinWithUnderscore(description)
            }
            2 -> {
                val description = captured as String
                (arg as SemanticsPropertyReceiver).contentDescription = description
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Boolean>
                val focusState = arg as FocusState
                // Every focus change writes to the state, so it follows both gaining and losing
                // focus. FocusAwareFunction, by contrast, only clears it.
                state.value = focusState.isFocused
            }
        }
        return 
    }
}
