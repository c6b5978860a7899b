/*
 * Flow collector that casts each emitted value to ScreenEvent and forwards it to
 * handleScreenEvent, along with its stored focus and keyboard objects.
 */
package app.sylerix

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

class ScreenEventCollector<T> (val focusManager: FocusManager,
                               val firstFocusRequester : FocusRequester,
                               val secondFocusRequester : FocusRequester,
                               val context : SoftwareKeyboardController) : FlowCollector<T> {
    override suspend fun emit(screenEvent: T) {
        // The cast throws ClassCastException for any value that is not a ScreenEvent, and that
        // exception ends the collection.
        handleScreenEvent(
            screenEvent as ScreenEvent,
            focusManager,
            firstFocusRequester,
            secondFocusRequester,
            context
        )
    }
}
