/*
 * Logs a reset-password failure screen, named by whether the login is social, and then posts the
 * reset error code to viewModel.events as a PasswordErrorState.
 */
package app.login.ui

import app.auth3.PasswordErrorState
import app.login2.LoginViewModel
import app.nav.Logger2
import app.resetpassword.ResetPasswordState

private fun resetPasswordFailureLambda(
    isSocial: Boolean,
    viewModel: LoginViewModel,
    resetState: ResetPasswordState,
) {
    if (isSocial) Logger2.screen("Social Login Reset Password Failure").log()
    else Logger2.screen("Login Reset Password Failure").log()

    viewModel.events.value = PasswordErrorState(resetState.errorCode, false)
}
