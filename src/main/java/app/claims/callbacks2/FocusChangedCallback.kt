/*
 * Forwards a (FieldKey, Boolean) focus event unchanged to onTextFieldFocusChanged on the view
 * model.
 */
package app.claims.callbacks2

import app.address.edit.EditAddressViewModel
import app.support.FieldKey

class FocusChangedCallback(val viewModel: EditAddressViewModel) : (FieldKey, Boolean) -> Unit {
    override fun invoke(focusedTextFieldKey: FieldKey, focused: Boolean) {
        viewModel.onTextFieldFocusChanged(focusedTextFieldKey, focused)
    }
}
