/*
 * Focus listener for the user name field: it keeps the focus flag only in a local value and leaves
 * all state unchanged.
 */
package app.shipping.address

import androidx.compose.ui.focus.FocusState
import app.support.FieldKey

class UserNameFocusLossHandler : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        val fieldKey = FieldKey.USER_NAME
        val hasFocus = state.isFocused
    }
}
