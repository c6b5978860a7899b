/*
 * Turns a flow of screen events into focus and keyboard actions. The top-level function maps six
 * text fields by key ordinal. The ScreenEventCollector class instead hands each event to its
 * nested ScreenEventEmitter, which maps only the email and password keys by enum constant and logs
 * every event. Both suspend until the flow completes or their coroutine is cancelled, and they
 * handle events one at a time in arrival order.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import support.LogUtil
/**
 * Collects screen events and triggers appropriate actions
 */
suspend fun screenEventCollector(
    events: Flow<ScreenEvent>,
    focusManager: o_2,
    emailFocusRequester: E_2,
    birthdateFocusRequester: E_2,
    zipCodeFocusRequester: E_2,
    non1FocusRequester: E_2,
    firstNameFocusRequester: E_2,
    maidenNameFocusRequester: E_2,
    keyboardController: K1_2?
) {
    // Collection does not return while the flow stays open, so the caller stays suspended for as
    // long as events can arrive.
    events.collect(object : FlowCollector<ScreenEvent> {
        override suspend fun emit(value: ScreenEvent) {
            val event = value
            // DefaultEvent is matched by equality, so it is one shared value; the other events are
            // matched by type and carry data. An event matching no branch is ignored.
            if (event == ScreenEvent.DefaultEvent) {
                // With force false, a focused element that refuses to release focus can keep it.
                focusManager.clearFocus(false)
            } else if (event is ScreenEvent.ResetFocusEvent) {
                focusManager.moveFocus(FocusDirection.Next)
            } else if (event is ScreenEvent.TextFieldFocusedEvent) {
                // Dispatch depends on the enum's declaration order: ordinals 12 to 17 map to the
                // six requesters, so ordinal 14 focuses the zip code field. Any other ordinal does
                // nothing, and reordering the enum's constants changes which field receives focus.
                when (event.textFieldKey.ordinal) {
                    12 -> {
                        emailFocusRequester.requestFocus()
                    }
                    13 -> {
                        birthdateFocusRequester.requestFocus()
                    }
                    14 -> {
                        zipCodeFocusRequester.requestFocus()
                    }
                    15 -> {
                        non1FocusRequester.requestFocus()
                    }
                    16 -> {
                        firstNameFocusRequester.requestFocus()
                    }
                    17 -> {
                        maidenNameFocusRequester.requestFocus()
                    }
                    else -> {
                    }
                }
            } else if (event is ScreenEvent.VisibilityChangedEvent) {
                val flag: Boolean = event.visible
                if (flag) {
                    // When no keyboard controller is available, both show and hide are skipped.
                    keyboardController?.show()
                } else {
                    keyboardController?.hide()
                }
            }
        }
    })
}

/**
 * Holds the focus manager, two field requesters, an optional keyboard controller and the event
 * flow. Invoking it collects the flow until the flow completes.
 */
class ScreenEventCollector(
    private val focusNode: androidx.compose.ui.focus.FocusManager,
    private val firstFieldFocusHandler: androidx.compose.ui.focus.FocusRequester,
    private val secondFieldFocusHandler: androidx.compose.ui.focus.FocusRequester,
    private val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val screenEvent: Flow<ScreenEvent>
) {
    suspend operator fun invoke() {
        // A new emitter is built on each invoke, so no state carries over between collections.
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
            // Every event is logged through its string form before it is handled.
            LogUtil.d("Login event : $screenEvent")
            when (screenEvent) {
                // Unlike the top-level function, the default event here also hides the keyboard
                // after clearing focus.
                ScreenEvent.Default -> {
                    focusNode.clearFocus(false)
                    keyboardController?.hide()
                }
                is ScreenEvent.Reset -> {
                    focusNode.moveFocus(androidx.compose.ui.focus.FocusDirection.Next)
                }
                is ScreenEvent.TextFieldFocused -> {
                    // Keys are matched by constant rather than ordinal, so reordering the enum
                    // does not change this mapping.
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
                    // A true flag shows the keyboard and false hides it; both are skipped when the
                    // controller is null.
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
