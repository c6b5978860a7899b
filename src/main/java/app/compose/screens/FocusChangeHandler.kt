/*
 * Forwards each focus change of the PIN6 field to the view model, passing only whether the field
 * is now focused.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusState
import app.addphonenumber.PinVerificationViewModel
import app.support.FieldKey

class FocusChangeHandler(private val viewModel: PinVerificationViewModel) : (FocusState) -> Unit {
    override fun invoke(value: FocusState) {
        viewModel.onTextFieldFocusChanged(FieldKey.PIN6, value.isFocused)
    }
}
