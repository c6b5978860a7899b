/*
 * Keyboard action handler that hides the software keyboard before calling onDone; with a null
 * controller it skips hiding and still calls onDone.
 */
package createclaim.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionsHandler2(
    val focusManager: SoftwareKeyboardController?,
    val onDone: () -> Unit
) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActions: KeyboardActionScope) {
        focusManager?.hide()
        onDone()
    }
}
