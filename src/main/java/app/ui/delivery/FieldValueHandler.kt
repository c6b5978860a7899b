/*
 * Adapts one single-argument callback to two uses chosen by kind: writing a string into a Compose
 * MutableState, or passing a FocusState's focus flag to the view model for the PIN6 field.
 */
package app.ui.delivery

import androidx.compose.ui.focus.FocusState
import app.emailverification.EmailVerificationViewModel
import androidx.compose.runtime.MutableState
import app.support.FieldKey as EmailVerificationInputField

/** Kind 0: stores a `(String)` value. Otherwise reports the PIN6 field's `(FocusState)` change. */
private class FieldValueHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    /**
     * The argument is cast to the type the kind expects, so a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as MutableState<String>).value = p1 as String
            else -> (target as EmailVerificationViewModel).onTextFieldFocusChanged(
                EmailVerificationInputField.PIN6,
                (p1 as FocusState).isFocused
            )
        }
    }
}
