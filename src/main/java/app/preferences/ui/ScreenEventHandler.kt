/*
 * Flow collector that turns screen events into focus and keyboard actions. Default clears focus,
 * and a focus event for the email field requests focus through focusRequester. A visibility change
 * shows or hides the keyboard, and does nothing when keyboardController is null. Focus events for
 * other keys and all other event types are ignored.
 */
package app.preferences.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.FieldKey as TextFiledKeys
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenEventHandler(
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            // Passing false does not force the clear, so a focused element that refuses to give up
            // focus keeps it.
            ScreenEvent.Default -> focusManager.clearFocus(false)
            is ScreenEvent.TextFieldFocused -> {
                when (value.textFieldKey) {
                    TextFiledKeys.EMAIL_ID -> {
                        // Compose throws if this requester is not attached to a focusable modifier
                        // in the composition when this runs.
                        focusRequester.requestFocus()
                    }

                    else -> Unit
                }
            }

            is ScreenEvent.VisibilityChanged -> if (value.flag) keyboardController?.show() else keyboardController?.hide()
            else -> Unit
        }
    }
}
