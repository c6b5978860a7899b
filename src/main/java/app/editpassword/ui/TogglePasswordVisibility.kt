/*
 * Click callback that flips passwordVisible and viewConfirm together, so one call changes both
 * visibility flags.
 */
package app.editpassword.ui

import app.editpassword.CommPrefsSearchViewModel

class TogglePasswordVisibility(private val receiver: CommPrefsSearchViewModel) : () -> Unit {
    override fun invoke() {
        val tempVar = receiver.passwordVisible
        tempVar.value = !tempVar.value

        val secondVar = receiver.viewConfirm
        secondVar.value = !secondVar.value
    }
}
