package app.compose.screens

import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
/**
 * Handles the focus callback coroutine.
 */
suspend fun focusCallbackCoroutine(keyboardCallback: K1_2?) {
                    // With a null callback this function does nothing.
                    if (keyboardCallback != null) {
                        keyboardCallback.show()
                    }
}
