/*
 * Connects a flow of screen events to a FocusEventCollector built from the given focus manager,
 * requesters and keyboard controller; invoke suspends while collecting and returns only when the
 * flow completes, and cancelling the caller's coroutine stops it.
 */
package app.account4

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
class ScreenEventCollector(
    private val events: Flow<ScreenEvent>,
    private val focusManager: FocusManager,
    private val defaultFocusHandler: FocusRequester,
    private val alternateFocusHandler: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) {

    suspend operator fun invoke() {
        events.collect(FocusEventCollector(
            focusManager,
            defaultFocusHandler,
            alternateFocusHandler,
            keyboardController
        ))
    }
}
