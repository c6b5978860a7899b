/*
 * Index 0 sends OTHERADDRESSINFO focus changes to the address state. Any other index maps a Float
 * through a function held in a MutableState.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.support.FieldKey

// Runs one of several captured lambda bodies, chosen by index.
class FocusOrFloatMapper(
    val target: Any,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> {
            val state = target as AddressState
            val focusState = p1 as FocusState
            state.onTextFieldFocusChanged.invoke(FieldKey.OTHERADDRESSINFO, focusState.isFocused)
            Unit
        }
        else -> {
            // The function is read from the state on every call, so replacing it changes the
            // mapping at once. Its result is cast to Number and converted, so a function that
            // returns the Int 2 yields 2.0f.
            val mapper: State<*> = target as MutableState<*>
            val f = p1 as Float
            ((mapper.value as (Float) -> Any).invoke(f) as Number).toFloat()
        }
    }
}
