/*
 * Focus-change callback: kind 0 tells AddressState whether the postal code field is focused, and
 * any other kind updates a LoginViewModel.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.login2.LoginViewModel
import app.support.FieldKey

class FocusCallback(private val owner: Any, private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (kind == 0) {
            val host = owner as AddressState
            host.onTextFieldFocusChanged(FieldKey.POSTALCODE, focusState.isFocused)
        } else {
            val host = owner as LoginViewModel
            // Only sets the logging-in flag to true; losing focus leaves it unchanged.
            if (focusState.hasFocus) host.mutableIsLoggingIn.value = true
            val key = if (focusState.isFocused) FieldKey.RESET_PASSWORD else FieldKey.NONE
            host.savedStateHandle.store(key, "focusedTextField")
        }
    }
}
