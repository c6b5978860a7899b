/*
 * Forwards the password string to onPasswordChanged and returns its result.
 */
package app.login.ui

import app.login2.LoginViewModel

private fun LoginViewModel.passwordChanged(password: String) =
    onPasswordChanged(password)
