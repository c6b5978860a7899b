package app.login.ui

import app.login2.LoginViewModel

/**
 * This flips mutableIsLoading, not a visibility field.
 */
private fun LoginViewModel.togglePasswordVisibility() {
    mutableIsLoading.value = !mutableIsLoading.value
}
