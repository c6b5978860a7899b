/*
 * Passes every password edit to the login view model. When the text becomes empty, it also calls
 * requestIfPending on the handler.
 */
package app.login.ui3

import app.userlogin.flow.LoginViewModel
import app.ui.AutofillRequester as EmptyFieldHandler

class InputChangeListener(
    val viewModel: LoginViewModel,
    val onEmpty: EmptyFieldHandler,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onPasswordChanged(value)
        if (value.isEmpty()) {
            onEmpty.requestIfPending()
        }
    }
}
