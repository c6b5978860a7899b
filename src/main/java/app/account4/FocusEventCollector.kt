/*
 * Turns screen events into focus and keyboard actions for a Compose screen: a default event clears
 * focus, a reset moves focus to the next element, a focused-field event requests focus on one of
 * two requesters, and a visibility change shows or hides the software keyboard.
 */
package app.account4

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector
class FocusEventCollector(
    private val focusManager: FocusManager,
    private val defaultFocusHandler: FocusRequester,
    private val alternateFocusHandler: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) : FlowCollector<ScreenEvent> {
    public override suspend fun emit(event: ScreenEvent) {
        when (event) {
            ScreenEvent.Default -> {
                focusManager.clearFocus()
            }
            is ScreenEvent.Reset -> {
                focusManager.moveFocus(FocusDirection.Next)
            }
            is ScreenEvent.TextFieldFocused -> {
                // Field keys are matched by their position in the key enum
                when (event.textFieldKey.ordinal) {
                    // Ordinal 18 and every unmatched ordinal both go to the default requester;
                    // only ordinal 59 picks the alternate one.
                    18 -> {
                        defaultFocusHandler.requestFocus()
                    }
                    59 -> {
                        alternateFocusHandler.requestFocus()
                    }
                    else -> {
                        defaultFocusHandler.requestFocus()
                    }
                }
            }
            is ScreenEvent.VisibilityChanged -> {
                val flag = event.flag
                // The controller may be null, in which case the ?. calls do nothing and the
                // keyboard is left as it is.
                if (flag) {
                    keyboardController?.show()
                } else {
                    keyboardController?.hide()
                }
            }
        }
    }

}
