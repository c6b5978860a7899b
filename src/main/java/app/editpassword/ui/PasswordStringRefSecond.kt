/*
 * Passes each received string to the view model as the new password value.
 */
package app.editpassword.ui

import app.editpassword.CommPrefsSearchViewModel

internal class PasswordStringRefSecond(
    private val receiver: CommPrefsSearchViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.onNewPasswordChanged(value)
    }
}
