/*
 * Collects the email update events through a FocusEventCollector, so each Idle, Success or Failure
 * state moves focus or hides the keyboard. Invoking it suspends for as long as the flow keeps
 * emitting.
 */
package app.alerts

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.profile.email.EmailUpdateState
import kotlinx.coroutines.flow.Flow

class EventCollectorLambda(val events: Flow<EmailUpdateState>,val focusManager: FocusManager,val  phoneFocusRequester: FocusRequester,
                           val keyboardController: SoftwareKeyboardController?) {

    suspend operator fun invoke() {
        events.collect(
            FocusEventCollector(focusManager, phoneFocusRequester, keyboardController)
        )
    }


}
