/*
 * Turns a stream of screen events into focus and keyboard changes. collect suspends while
 * collecting the flow and hands every event to an EventHandler built from the same focus manager,
 * six focus requesters and optional keyboard controller. Depending on the event, the handler
 * clears focus, moves focus forward, focuses one field, or shows or hides the keyboard.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Listens for screen events and updates focus and keyboard state accordingly
class ScreenEventCollector(
    private val events: Flow<ScreenEvent>,
    private val viewModel: FocusManager,
    private val usernameFocus: FocusRequester,
    private val passwordFocus: FocusRequester,
    private val emailFocus: FocusRequester,
    private val phoneFocus: FocusRequester,
    private val zipFocus: FocusRequester,
    private val submitFocus: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) {
    suspend fun collect() {
        // Suspends until the flow completes or the calling coroutine is cancelled, so anything
        // after this call in the same coroutine waits.
        events.collect(
            EventHandler(
                viewModel, usernameFocus, passwordFocus,
                emailFocus, phoneFocus, zipFocus, submitFocus, keyboardController
            )
        )
    }

    class EventHandler(
        private val viewModel: FocusManager,
        private val usernameFocus: FocusRequester,
        private val passwordFocus: FocusRequester,
        private val emailFocus: FocusRequester,
        private val phoneFocus: FocusRequester,
        private val zipFocus: FocusRequester,
        private val submitFocus: FocusRequester,
        private val keyboardController: SoftwareKeyboardController?
    ) : FlowCollector<ScreenEvent> {
        override suspend fun emit(event: ScreenEvent) {
            when {
                // Default is matched by equality and the others by type. An event that matches
                // none of the branches is ignored.
                event == ScreenEvent.Default ->
                    viewModel.clearFocus(false)

                // Reset moves focus to the next focusable element rather than to a specific field.
                event is ScreenEvent.Reset ->
                    viewModel.moveFocus(FocusDirection.Next)

                // Any key other than these six is ignored.
                event is ScreenEvent.TextFieldFocused ->
                    when (event.textFieldKey) {
                        ProfileFieldKey.USERNAME -> usernameFocus.requestFocus()
                        ProfileFieldKey.PASSWORD -> passwordFocus.requestFocus()
                        ProfileFieldKey.EMAIL -> emailFocus.requestFocus()
                        ProfileFieldKey.PHONE -> phoneFocus.requestFocus()
                        ProfileFieldKey.ZIP -> zipFocus.requestFocus()
                        ProfileFieldKey.SUBMIT -> submitFocus.requestFocus()
                        else -> {}
                    }

                event is ScreenEvent.VisibilityChanged -> {
                    // With a null controller, both the show and the hide calls do nothing.
                    if (event.flag) keyboardController?.show() else keyboardController?.hide()
                }
            }
        }
    }
}
