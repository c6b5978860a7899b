/*
 * Hides the software keyboard from a suspending call; a null controller does nothing.
 */
package app.login.ui3

import androidx.compose.ui.platform.SoftwareKeyboardController
class HideKeyboardOnStartLambda(
    private val keyboardController: SoftwareKeyboardController?
)
{
    suspend fun invoke() {
        keyboardController?.hide()
    }
}
