package app.login.ui

import app.login2.LoginViewModel

/**
 * This flips isLoading, not a visibility field.
 */
private fun LoginViewModel.togglePasswordVisibility() {
    isLoading.value = !isLoading.value
}
