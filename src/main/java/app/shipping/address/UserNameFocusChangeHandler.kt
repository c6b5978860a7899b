/*
 * Focus listener for the user name field: it reads the field key and the focus flag and changes no
 * state.
 */
package app.shipping.address

import androidx.compose.ui.focus.FocusState
import app.support.FieldKey

class UserNameFocusChangeHandler : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        val fieldKey = FieldKey.USER_NAME
        state.isFocused
    }
}
