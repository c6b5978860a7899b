/*
 * Collects a flow of screen events and turns each into a focus or keyboard action. The default
 * event clears focus, a reset moves focus to the next field, a text-field focus event requests one
 * of six focus requesters, and a visibility event shows or hides the software keyboard. The outer
 * class only holds the requesters and hands them to a private FlowCollector, so collect suspends
 * until the flow completes or the caller is cancelled.
 */
package app.address

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenEventCollector(
    private val events: Flow<ScreenEvent>,
    private val focusManager: FocusManager,
    private val firstFocusRequester: FocusRequester,
    private val secondFocusRequester: FocusRequester,
    private val thirdFocusRequester: FocusRequester,
    private val fourthFocusRequester: FocusRequester,
    private val fifthFocusRequester: FocusRequester,
    private val sixthFocusRequester: FocusRequester,
    private val keyboardCallbacks: SoftwareKeyboardController?,
) {
    suspend fun collect() {
        events.collect(
            ScreenEventHandler(
                focusManager,
                firstFocusRequester,
                secondFocusRequester,
                thirdFocusRequester,
                fourthFocusRequester,
                fifthFocusRequester,
                sixthFocusRequester,
                keyboardCallbacks,
            ),
        )
    }

    private class ScreenEventHandler(
        private val focusManager: FocusManager,
        private val firstFocusRequester: FocusRequester,
        private val secondFocusRequester: FocusRequester,
        private val thirdFocusRequester: FocusRequester,
        private val fourthFocusRequester: FocusRequester,
        private val fifthFocusRequester: FocusRequester,
        private val sixthFocusRequester: FocusRequester,
        private val keyboardCallbacks: SoftwareKeyboardController?,
    ) : FlowCollector<ScreenEvent> {
        override suspend fun emit(value: ScreenEvent) {
            val event = value
            // Default is compared with equality, while the other events are matched by type
            // because they carry data.
            if (event == ScreenEvent.Default) {
                focusManager.clearFocus(false)
            } else if (event is ScreenEvent.Reset) {
                focusManager.moveFocus(FocusDirection.Next)
            } else if (event is ScreenEvent.TextFieldFocused) {
                // Focuses the requester bound to the ordinal of the focused field's key
                when (event.textFieldKey.ordinal) {
                    // Keys whose ordinal is not one of these six leave focus where it is;
                    // reordering the key enum would change which requester each field reaches.
                    19 -> firstFocusRequester.requestFocus()
                    20 -> secondFocusRequester.requestFocus()
                    36 -> thirdFocusRequester.requestFocus()
                    37 -> fourthFocusRequester.requestFocus()
                    38 -> fifthFocusRequester.requestFocus()
                    41 -> sixthFocusRequester.requestFocus()
                    else -> Unit
                }
            } else {
                // Any event not matched above must be a visibility change; any other event throws
                // NoWhenBranchMatchedException out of collect.
                if (event !is ScreenEvent.VisibilityChanged) {
                    throw NoWhenBranchMatchedException()
                }
                val show = event.flag
                if (show) {
                    // With no keyboard controller, the event has no effect.
                    keyboardCallbacks?.show()
                } else {
                    keyboardCallbacks?.hide()
                }
            }
        }
    }
}
