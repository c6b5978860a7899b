/*
 * Turns each ScreenEvent from a flow into a focus or keyboard action. These actions clear focus,
 * move focus to the next field, request focus on the given requester, or show or hide the software
 * keyboard.
 */
package address

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector
/**
 * Collector that applies screen events to focus and keyboard state.
 */
internal class ScreenEventCollector(
    private val focusManager: FocusManager,
    private val loadingListener: SoftwareKeyboardController?,
    private val focusDirectionHandler: FocusRequester,
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            ScreenEvent.Default -> { focusManager.clearFocus(false) }
            is ScreenEvent.Reset -> { focusManager.moveFocus(FocusDirection.Next) }
            is ScreenEvent.TextFieldFocused -> { focusDirectionHandler.requestFocus() }
            is ScreenEvent.VisibilityChanged -> {
                // The keyboard controller may be null, and then visibility events have no effect.
                if (value.flag) loadingListener?.show() else loadingListener?.hide()
            }
        }
    }
}
