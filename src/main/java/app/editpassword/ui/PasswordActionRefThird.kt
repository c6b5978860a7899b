/*
 * Calling this function object runs submit on the held view model, nothing else.
 */
package app.editpassword.ui

import app.editpassword.CommPrefsSearchViewModel

internal class PasswordActionRefThird(
    private val receiver: CommPrefsSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.submit()
    }
}
