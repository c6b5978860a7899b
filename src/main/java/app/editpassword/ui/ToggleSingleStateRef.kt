/*
 * Each call inverts the current password field's visibility flag on the view model.
 */
package app.editpassword.ui

import app.editpassword.CommPrefsSearchViewModel

internal class ToggleSingleStateRef(
    private val receiver: CommPrefsSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.currentPasswordVisible.value = !receiver.currentPasswordVisible.value
    }
}
