/*
 * Hides the software keyboard when invoked; a null controller makes this a no-op.
 */
package app.login.ui3

import androidx.compose.ui.platform.SoftwareKeyboardController
class HideKeyboardLambda(
    private val keyboardController: SoftwareKeyboardController?
    )
{
    fun invoke() {
        keyboardController?.hide()
    }
}
