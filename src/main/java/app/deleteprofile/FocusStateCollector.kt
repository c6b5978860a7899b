/*
 * Reacts to each UI state: Idle clears focus, Loaded hides the keyboard, and Loading leaves both
 * as they are.
 */
package app.deleteprofile

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.FlowCollector
import app.support.FieldKey
import uistate.UiState

class FocusStateCollector(
    val focusManager: FocusManager,
    focusRequester: FocusRequester,
    val keyboardController: SoftwareKeyboardController?,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            // Passing false asks Compose to clear focus without forcing it.
            UiState.Idle -> focusManager.clearFocus(false)
            is UiState.Loading -> when (FieldKey.USER_NAME) {
                else -> Unit
            }

            is UiState.Loaded -> keyboardController?.hide()
        }
    }
}
