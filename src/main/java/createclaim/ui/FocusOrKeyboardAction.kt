/*
 * One callback class serving two roles chosen by mask: a focus listener writing into a Boolean
 * state, or a keyboard action hiding the soft keyboard.
 */
package createclaim.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

// Variant 0 stores the focus state, any other variant hides the keyboard
class FocusOrKeyboardAction(val target: Any?, private val mask: Int) : (Any?) -> Unit {
    /**
     * target and state are cast to the types the mask implies, so a mismatched pair throws
     * ClassCastException. The else branch also requires a KeyboardActionScope, and a null
     * controller does nothing.
     */
    override fun invoke(state: Any?) {
        when (mask) {
            0 -> {
                val focused = target as MutableState<Boolean>
                val isFocused = (state as FocusState).isFocused
                focused.value = isFocused
            }
            else -> {
                val keyboardController = target as SoftwareKeyboardController?
                state as KeyboardActionScope
                keyboardController?.hide()
            }
        }
    }
}
