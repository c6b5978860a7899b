/*
 * Function object that forwards each new input string to the edit-email view model's
 * onInputChanged.
 */
package app.deleteprofile

import app.coroutines2.EditEmailViewModel

class LoginHandlerStringReference(
    private val receiver: EditEmailViewModel
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        receiver.onInputChanged(value)
    }
}
