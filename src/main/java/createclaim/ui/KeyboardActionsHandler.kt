/*
 * Keyboard action callback that hides the soft keyboard, if a controller exists, then runs onDone;
 * the scope argument is unused.
 */
package createclaim.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardActionsHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val onDone: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        onDone()
    }
}
