package address

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector
/**
 * Collector that applies screen events to focus and keyboard state.
 */
internal class ScreenEventCollector(
    private val focusManager: o_2,
    private val loadingListener: K1_2?,
    private val focusDirectionHandler: E_2,
) : FlowCollector<ScreenEvent> {
    /**
     * Each event maps to one focus or keyboard action; an unlisted event type will not compile
     * here while the when stays exhaustive.
     */
    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            ScreenEvent.Default -> { focusManager.clearFocus(false) }
            is ScreenEvent.Reset -> { focusManager.moveFocus(FocusDirection.Next) }
            is ScreenEvent.TextFieldFocused -> { focusDirectionHandler.requestFocus() }
            is ScreenEvent.VisibilityChanged -> {
                // A null listener silently drops visibility changes.
                if (value.flag) loadingListener?.show() else loadingListener?.hide()
            }
        }
    }
}
