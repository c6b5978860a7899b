package app.login.ui3

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import support.LogUtil

/**
 * Collects login screen events and turns them into focus and keyboard actions; collection suspends
 * until the flow completes.
 */
class ScreenEventCollector(
    private val focusNode: androidx.compose.ui.focus.FocusManager,
    private val firstFieldFocusHandler: androidx.compose.ui.focus.FocusRequester,
    private val secondFieldFocusHandler: androidx.compose.ui.focus.FocusRequester,
    private val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val screenEvent: Flow<ScreenEvent>
) {
    suspend operator fun invoke() {
        screenEvent.collect(ScreenEventEmitter(focusNode, firstFieldFocusHandler, secondFieldFocusHandler, keyboardController))
    }

    class ScreenEventEmitter(
        private val focusNode: androidx.compose.ui.focus.FocusManager,
        private val firstFieldFocusHandler: androidx.compose.ui.focus.FocusRequester,
        private val secondFieldFocusHandler: androidx.compose.ui.focus.FocusRequester,
        private val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?
    ): FlowCollector<ScreenEvent> {
        override suspend fun emit(value: ScreenEvent) {
            val screenEvent = value
            // Every event is logged before it is handled.
            LogUtil.d("Login event : $screenEvent")
            when (screenEvent) {
                ScreenEvent.Default -> {
                    // The Default event applies to the whole screen and also hides the keyboard
                    // when a controller exists.
                    focusNode.clearFocus(false)
                    keyboardController?.hide()
                }
                is ScreenEvent.Reset -> {
                    focusNode.moveFocus(androidx.compose.ui.focus.FocusDirection.Next)
                }
                is ScreenEvent.TextFieldFocused -> {
                    // Only the email and password keys are handled; each one requests focus on its
                    // own field.
                    when (screenEvent.textFieldKey) {
                        TextFieldKey.EMAIL_INPUT_FIELD -> {
                            firstFieldFocusHandler.requestFocus()
                        }
                        TextFieldKey.PASSWORD_INPUT_FIELD -> {
                            secondFieldFocusHandler.requestFocus()
                        }
                    }
                }
                is ScreenEvent.VisibilityChanged -> {
                    // A true flag shows the keyboard and a false flag hides it. A null controller
                    // turns both into no-ops.
                    if (screenEvent.flag) {
                        keyboardController?.show()
                    } else {
                        keyboardController?.hide()
                    }
                }
            }
        }
    }
}
