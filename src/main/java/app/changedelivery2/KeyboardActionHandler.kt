/*
 * Keyboard action callback that moves focus according to a flag. When focusedState holds true it
 * requests focus on the given requester; otherwise it clears focus with force set. The
 * KeyboardActionScope argument is not read.
 */
package app.changedelivery2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState
class KeyboardActionHandler(
    private val focusedState: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        if (focusedState.value) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus(true)
        }
    }
}
