/*
 * Index 0 sends STREETTHREE focus changes to the address state. Any other index writes the
 * incoming string into the input state's inputText holder.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.address.correction.JaldeLinInputState
import app.support.FieldKey

// Runs one of several captured lambda bodies, chosen by index.
class FocusOrTextSetter(
    val target: Any,
    val i: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (i) {
        0 -> {
            val state = target as AddressState
            val focusState = p1 as FocusState
            state.onTextFieldFocusChanged.invoke(FieldKey.STREETTHREE, focusState.isFocused)
            Unit
        }
        else -> {
            val inputState = target as JaldeLinInputState
            val s = p1 as String
            // Assigning value replaces the whole text instead of appending to it, so an empty
            // string clears the field.
            inputState.inputText.value = s
            Unit
        }
    }
}
