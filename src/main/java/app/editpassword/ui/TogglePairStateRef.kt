/*
 * Flips the visibility flags of the confirm and new password fields together on each call.
 */
package app.editpassword.ui

import app.editpassword.CommPrefsSearchViewModel

internal class TogglePairStateRef(
    private val receiver: CommPrefsSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.confirmPasswordVisible.value = !receiver.confirmPasswordVisible.value
        receiver.newPasswordVisible.value = !receiver.newPasswordVisible.value
    }
}
