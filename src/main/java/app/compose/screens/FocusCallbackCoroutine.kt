/*
 * Shows the software keyboard when a controller is available; a null controller makes the call do
 * nothing.
 */
package app.compose.screens

import androidx.compose.ui.platform.SoftwareKeyboardController
/**
 * Handles the focus callback coroutine.
 */
suspend fun focusCallbackCoroutine(keyboardCallback: SoftwareKeyboardController?) {
                    if (keyboardCallback != null) {
                        keyboardCallback.show()
                    }
}
