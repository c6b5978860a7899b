/*
 * Translates screen events into focus and keyboard actions for a six-field pin entry. Default
 * clears focus, Reset moves focus to the next element, TextFieldFocused requests focus on the
 * field matching its key, and VisibilityChanged shows or hides the keyboard.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import app.support.FieldKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents the ScreenEventEmitter.
 */
class ScreenEventEmitter(
    /** Stores the focusManager value. */
    private val focusManager: FocusManager,
    /** Stores the focusRequester1 value. */
    private val focusRequester1: FocusRequester,
    /** Stores the focusRequester2 value. */
    private val focusRequester2: FocusRequester,
    /** Stores the focusRequester3 value. */
    private val focusRequester3: FocusRequester,
    /** Stores the focusRequester4 value. */
    private val focusRequester4: FocusRequester,
    /** Stores the focusRequester5 value. */
    private val focusRequester5: FocusRequester,
    /** Stores the focusRequester6 value. */
    private val focusRequester6: FocusRequester,
    /** Stores the softwareKeyboard value. */
    private val softwareKeyboard: SoftwareKeyboardController?
) : FlowCollector<ScreenEvent> {
    /** Notifies the emit event. */
    override suspend fun emit(value: ScreenEvent) {
                    // Default is tested with == as a single value; the other cases are type checks
                    // that give access to their properties.
                    if (value == ScreenEvent.Default) {
                    // Passing false asks FocusManager.clearFocus not to force the focus to be
                    // cleared.
                    focusManager.clearFocus(false)
                } else if (value is ScreenEvent.Reset) {
                    focusManager.moveFocus(FocusDirection.Next)
                } else if (value is ScreenEvent.TextFieldFocused) {
                    // Keys other than PIN1 through PIN6 fall into the empty branch and are
                    // ignored.
                    when (value.textFieldKey) {
                        FieldKey.PIN1 -> focusRequester1.requestFocus()
                        FieldKey.PIN2 -> focusRequester2.requestFocus()
                        FieldKey.PIN3 -> focusRequester3.requestFocus()
                        FieldKey.PIN4 -> focusRequester4.requestFocus()
                        FieldKey.PIN5 -> focusRequester5.requestFocus()
                        FieldKey.PIN6 -> focusRequester6.requestFocus()
                        else -> { }
                    }
                } else if (value is ScreenEvent.VisibilityChanged) {
                    // When the keyboard controller is null, both branches do nothing.
                    if (value.flag) {
                        if (softwareKeyboard != null) {
                            softwareKeyboard.show()
                        }
                    } else {
                        if (softwareKeyboard != null) {
                            softwareKeyboard.hide()
                        }
                    }
                } else {
                    // Any other event type raises NoWhenBranchMatchedException, which propagates
                    // out of collect in screenEventCollector.
                    throw NoWhenBranchMatchedException()
                }
    }
}
