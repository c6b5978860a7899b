/*
 * Turns a stream of screen events into focus and keyboard actions on a form with six fields.
 * `invoke` collects the flow into a ScreenEventEmitter that receives the same focus manager, six
 * requesters, and keyboard controller. Each event is handled in arrival order on the collecting
 * coroutine.
 */
package app.address

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenEventCollector2(
    private val events: Flow<ScreenEvent>,
    private val focusManager: FocusManager,
    private val firstFieldRequester: FocusRequester,
    private val secondFieldRequester: FocusRequester,
    private val thirdFieldRequester: FocusRequester,
    private val fourthFieldRequester: FocusRequester,
    private val fifthFieldRequester: FocusRequester,
    private val sixthFieldRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) {

    /**
     * This call suspends for as long as the flow keeps emitting, so it should run in a coroutine
     * tied to the screen's lifetime.
     */
    suspend fun invoke(scope: CoroutineScope) {
        events.collect(ScreenEventEmitter(
            focusManager,
            firstFieldRequester,
            secondFieldRequester,
            thirdFieldRequester,
            fourthFieldRequester,
            fifthFieldRequester,
            sixthFieldRequester,
            keyboardController
        ))
    }

    /**
     * Maps one event at a time to a single focus or keyboard action.
     */
    class ScreenEventEmitter(
        private val focusManager: FocusManager,
        private val firstFieldRequester: FocusRequester,
        private val secondFieldRequester: FocusRequester,
        private val thirdFieldRequester: FocusRequester,
        private val fourthFieldRequester: FocusRequester,
        private val fifthFieldRequester: FocusRequester,
        private val sixthFieldRequester: FocusRequester,
        private val keyboardController: SoftwareKeyboardController?
    ): FlowCollector<ScreenEvent> {
        override suspend fun emit(value: ScreenEvent) {
            val event = value
            if (event is ScreenEvent.Default) {
                // Passing false asks for a non-forced clear of focus.
                focusManager.clearFocus(false)
            } else if (event is ScreenEvent.Reset) {
                // A Reset event moves focus to the next focusable element.
                focusManager.moveFocus(FocusDirection.Next)
            } else if (event is ScreenEvent.TextFieldFocused) {
                // Field keys are matched by their enum ordinal.
                when (event.textFieldKey.ordinal) {
                    19 -> firstFieldRequester.requestFocus()
                    20 -> secondFieldRequester.requestFocus()
                    36 -> thirdFieldRequester.requestFocus()
                    37 -> fourthFieldRequester.requestFocus()
                    38 -> fifthFieldRequester.requestFocus()
                    41 -> sixthFieldRequester.requestFocus()
                    else -> Unit
                }
            } else if (event is ScreenEvent.VisibilityChanged) {
                // A null keyboard controller turns both show and hide into no-ops.
                if (event.flag) {
                    keyboardController?.show()
                } else {
                    keyboardController?.hide()
                }
            } else {
                // Any other event subtype throws, which ends the collection.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
