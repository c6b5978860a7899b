/*
 * Forwards each string it receives to the view model's old-password change handler.
 */
package app.editpassword.ui

import app.editpassword.CommPrefsSearchViewModel

internal class PasswordStringRefFirst(
    private val receiver: CommPrefsSearchViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.onOldPasswordChanged(value)
    }
}
