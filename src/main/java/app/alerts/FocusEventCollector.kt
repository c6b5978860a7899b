package app.alerts

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.profile.email.EmailUpdateState
import app.support.FieldKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each email update state to a focus or keyboard action.
 */
class FocusEventCollector(val focusManager: FocusManager, val phoneFocusRequester: FocusRequester,
                          val keyboardController: SoftwareKeyboardController?) : FlowCollector<EmailUpdateState> {
    override suspend fun emit(value: EmailUpdateState) {
        when (value) {
            // Idle clears focus from every field; Success moves focus to the phone field;
            // Failure hides the keyboard if one is attached.
            EmailUpdateState.Idle -> focusManager.clearFocus()
            is EmailUpdateState.Success -> phoneFocusRequester.requestFocus()
            is EmailUpdateState.Failure -> keyboardController?.hide()
        }
    }


}
