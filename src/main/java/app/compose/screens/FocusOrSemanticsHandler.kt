/*
 * Reports every focus change of the fourth PIN field to the view model as FieldKey.PIN4, together
 * with isFocused.
 */
package app.compose.screens

import app.addphonenumber.PinVerificationViewModel
import androidx.compose.ui.focus.FocusState
import app.support.FieldKey

class Pin4FocusChangeHandler(private val viewModel: PinVerificationViewModel) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        viewModel.onTextFieldFocusChanged(FieldKey.PIN4, focusState.isFocused)
    }
}
