package app.signup3

import androidx.compose.ui.platform.SoftwareKeyboardController

// Calls the keyboard controller once when the effect starts
class KeyboardHideEffect(
    private val keyboardController: SoftwareKeyboardController?
) {
    suspend fun run() {
        // With no keyboard controller this does nothing.
        keyboardController?.hide()
    }
}
