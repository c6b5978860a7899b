/*
 * Turns screen events into focus and keyboard actions: clearing focus, moving focus to the next
 * element, focusing the driver notes field, or showing and hiding the soft keyboard.
 */
package app.synorio

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector
class ScreenEventEmitter(
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val callbacks: SoftwareKeyboardController?,
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(value: ScreenEvent) {
        val event = value
        // Default is matched by equality and the other three by type. Any other ScreenEvent
        // subtype throws NoWhenBranchMatchedException.
        if (event == ScreenEvent.Default) {
            // Passing false means focus is not forcibly cleared when a focused component has
            // captured it.
            this.focusManager.clearFocus(false)
        } else if (event is ScreenEvent.Reset) {
            this.focusManager.moveFocus(FocusDirection.Next)
        } else if (event is ScreenEvent.TextFieldFocused) {
            // Only the DriverNotes key requests focus, and any other field key is ignored.
            when (event.textFieldKey) {
                FieldKey.DriverNotes -> this.focusRequester.requestFocus()
                else -> {}
            }
        } else if (event is ScreenEvent.VisibilityChanged) {
            if (event.flag) {
                // When no keyboard controller is present, both show and hide do nothing.
                this.callbacks?.show()
            } else {
                this.callbacks?.hide()
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
