/*
 * Each string this function receives goes to the view model's confirm-password change handler.
 */
package app.editpassword.ui

import app.editpassword.CommPrefsSearchViewModel

internal class PasswordStringRefThird(
    private val receiver: CommPrefsSearchViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.onConfirmPasswordChanged(value)
    }
}
