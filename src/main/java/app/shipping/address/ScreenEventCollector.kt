/*
 * Reacts to each screen event from a flow by driving the software keyboard and focus. Visibility
 * events show or hide the keyboard. Text-field focus events pick one of two focus requesters by
 * the field key's ordinal. A reset event moves focus to the next field, and the default event
 * clears focus. Events of any other type are ignored.
 */
package app.shipping.address

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

class ScreenEventCollector(
    private val focusManager: FocusManager,
    private val firstFocusHandler: FocusRequester,
    private val secondFocusHandler: FocusRequester,
    private val loadingListener: SoftwareKeyboardController?
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(value: ScreenEvent) {
        val otherFocusManager = this.focusManager

        if (value is ScreenEvent.VisibilityChanged) {
            if (value.flag) {
                // The keyboard controller may be null, in which case visibility events have no
                // effect.
                val listener = this.loadingListener
                listener?.show()
            } else {
                val listener = this.loadingListener
                listener?.hide()
            }
        } else if (value is ScreenEvent.TextFieldFocused) {
            // Ordinal 59 goes to the second requester. Ordinal 18 and every other key go to the
            // first requester.
            when (value.textFieldKey.ordinal) {
                18 -> {
                    val handler = this.firstFocusHandler
                    handler.requestFocus()
                }
                59 -> {
                    val handler = this.secondFocusHandler
                    handler.requestFocus()
                }
                else -> {
                    val handler = this.firstFocusHandler
                    handler.requestFocus()
                }
            }
        } else if (value is ScreenEvent.Reset) {
            // The event's count is the boxed focus direction, always 1 = Next.
            otherFocusManager.moveFocus(FocusDirection.Next)
        } else if (value is ScreenEvent.Default) {
            // Passing false clears focus without forcing it away from a component that has
            // captured focus.
            otherFocusManager.clearFocus(false)
        }
    }
}
