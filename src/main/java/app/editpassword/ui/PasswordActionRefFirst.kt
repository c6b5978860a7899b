/*
 * Adapts the view model into a no-argument function that calls submit.
 */
package app.editpassword.ui

import app.editpassword.CommPrefsSearchViewModel

internal class PasswordActionRefFirst(
    private val receiver: CommPrefsSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.submit()
    }
}
