/*
 * LoginFieldsSaver is a suspend block that acts only when shouldSave is true. It pushes the two
 * stored strings into ForgotPasswordViewModel through its change callbacks, then submits
 * SendResetPassword.
 */
package app.navigation.screens

import kotlinx.coroutines.CoroutineScope
import app.login2.ForgotPasswordViewModel
import app.resetpassword.PasswordResetActions

internal class LoginFieldsSaver(
    private val shouldSave: Boolean,
    private val loginModel: ForgotPasswordViewModel,
    private val userName: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldSave) {
            loginModel.onEmailChanged(userName)
            loginModel.onUserNameChanged(password)
            // The action reads both fields back after the two change calls, so it carries whatever
            // those calls stored.
            loginModel.onSubmit(
                PasswordResetActions.SendResetPassword(
                    loginModel.userNameField.value.value,
                    loginModel.emailField.value.value,
                )
            )
        }
    }
}
