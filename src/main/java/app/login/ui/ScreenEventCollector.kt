/*
 * Turns each collected ScreenEvent into a focus or keyboard action: clear focus, move to the next
 * focusable, request focus for one field, or show or hide the soft keyboard.
 */
package app.login.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

class ScreenEventCollector(
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val actions: SoftwareKeyboardController?
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(value: ScreenEvent) {
        if (value == ScreenEvent.Default) {
            // Passing false does not force the clear, so a node that is capturing focus keeps it.
            focusManager.clearFocus(false)
        } else if (value is ScreenEvent.Reset) {
            focusManager.moveFocus(FocusDirection.Next)
        } else if (value is ScreenEvent.TextFieldFocused) {
            val textFieldKey = value.textFieldKey
            // Only the key whose ordinal is 1 is tied to this focusRequester. Events for any other
            // key do nothing.
            if (textFieldKey.ordinal == 1) {
                focusRequester.requestFocus()
            }
        } else if (value is ScreenEvent.VisibilityChanged) {
            if (value.flag) {
                // When no keyboard controller was supplied, both show and hide are skipped.
                actions?.show()
            } else {
                actions?.hide()
            }
        } else {
            // Any ScreenEvent not matched above throws, so a new event type needs its own branch
            // here.
            throw NoWhenBranchMatchedException()
        }
    }
}
