package app.ui2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector
/**
 * A collector that processes [ScreenEvent]s by updating UI focus and calling the [SoftwareKeyboardController] listener.
 *
 * @property focusManager The [FocusManager] used to clear focus when a reset event occurs.
 * @property loadingListener The listener whose `a()` or `b()` is called for the other events; may be null.
 */
class ScreenEventCollector(
    private val focusManager: FocusManager,
    private val loadingListener: SoftwareKeyboardController?,
) : FlowCollector<ScreenEvent> {

    /**
     * Processes a new [ScreenEvent] emitted from the flow and executes the corresponding UI action.
     *
     * The function handles three event types:
     * - A `Reset` event: Clears focus, passing on the event's flag.
     * - A `VisibilityChanged` event: Calls `a()` on the listener if `flag` is true, or `b()`
     * if `flag` is false.
     * - A `Default` event: Calls `b()` on the listener.
     *
     * @param value The [ScreenEvent] object that contains the event type and potential data.
     */
    override suspend fun emit(value: ScreenEvent) {
        // Event types not listed fall to the empty branch and are ignored.
        when (value) {
            is ScreenEvent.Reset -> focusManager.clearFocus(value.count != 0)
            is ScreenEvent.VisibilityChanged -> if (value.flag) {
                // When the listener is null, visibility and default events do nothing, but a reset
                // still clears focus.
                loadingListener?.show()
            } else {
                loadingListener?.hide()
            }
            is ScreenEvent.Default -> loadingListener?.hide()
            else -> {}
        }
    }
}
