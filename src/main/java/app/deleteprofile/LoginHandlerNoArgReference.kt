/*
 * Function object that resets the edit-email view model's input when called.
 */
package app.deleteprofile

import app.coroutines2.EditEmailViewModel

class LoginHandlerNoArgReference(
    private val receiver: EditEmailViewModel
) : () -> Unit {
    override operator fun invoke() {
        receiver.resetInput()
    }
}
