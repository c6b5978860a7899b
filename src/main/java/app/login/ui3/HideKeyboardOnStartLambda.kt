package app.login.ui3

import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
class HideKeyboardOnStartLambda(
    private val keyboardController: K1_2?
)
{
    suspend fun invoke() {
        // A null controller makes this a no-op.
        keyboardController?.hide()
    }
}
