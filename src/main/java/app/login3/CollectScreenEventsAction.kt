/*
 * Turns a flow of screen events into focus moves and software-keyboard show or hide calls. invoke
 * hands the constructor's focus manager, four focus requesters and optional keyboard controller to
 * a fresh ScreenEventCollector. It then suspends in collect until the flow completes or the
 * calling coroutine is cancelled. The collector's emit handles events one at a time, in the order
 * they are emitted, and branches on the event type.
 */
package app.login3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
class CollectScreenEventsAction(
    private val events: Flow<ScreenEvent>,
    private val focusTarget: FocusManager,
    private val firstFocus: FocusRequester,
    private val secondFocus: FocusRequester,
    private val thirdFocus: FocusRequester,
    private val fourthFocus: FocusRequester,
    private val loadingListener: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        // A new collector is built on each call, so the references passed in at construction are
        // the ones every event acts on.
        events.collect(ScreenEventCollector(
            focusTarget, firstFocus, secondFocus, thirdFocus, fourthFocus, loadingListener
        ))
    }

    class ScreenEventCollector(
        private val focusTarget: FocusManager,
        private val firstFocus: FocusRequester,
        private val secondFocus: FocusRequester,
        private val thirdFocus: FocusRequester,
        private val fourthFocus: FocusRequester,
        private val loadingListener: SoftwareKeyboardController?
    ) : FlowCollector<ScreenEvent> {
        override suspend fun emit(value: ScreenEvent) {
            when (value) {
                // The default event calls clearFocus with false on the focus target.
                ScreenEvent.Default -> focusTarget.clearFocus(false)
                is ScreenEvent.Reset -> {
                    // Reset does not clear focus; it moves it to the next focusable element after
                    // the one that holds it.
                    focusTarget.moveFocus(FocusDirection.Next)
                }
                is ScreenEvent.TextFieldFocused -> {
                    // Focus the field that belongs to the key's ordinal
                    when (value.textFieldKey.ordinal) {
                        36 -> firstFocus.requestFocus()
                        37 -> secondFocus.requestFocus()
                        38 -> thirdFocus.requestFocus()
                        41 -> fourthFocus.requestFocus()
                        else -> {}
                    }
                }
                is ScreenEvent.VisibilityChanged -> {
                    // A true flag calls show on the loading listener and false calls hide; with no
                    // listener both do nothing.
                    if (value.flag) {
                        // The listener here is a SoftwareKeyboardController, so show and hide act
                        // on the on-screen keyboard.
                        loadingListener?.show()
                    } else {
                        loadingListener?.hide()
                    }
                }
            }
        }
    }
}
