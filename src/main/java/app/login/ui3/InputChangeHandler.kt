/*
 * This handles each edit of the pin6Input field. It writes the new value into pin6Input and hides
 * any PIN errors that are showing. If the value is not empty, it sends the back event from the
 * view model's scope. If the value is empty, it requests focus on focusManager.
 */
package app.login.ui3

import app.userlogin.flow.PinRecoveryViewModel
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles value changes of a PIN input field.
 * @property viewModelV1 The ViewModel that holds the PIN input state.
 */
internal class InputChangeHandler(
    private val viewModelV1: PinRecoveryViewModel,
    private val scope: CoroutineScope,
    private val focusManager: FocusRequester
) : (String) -> Unit {
    override fun invoke(value: String) {
        updateInputValue(viewModelV1.pin6Input.value, value, null, viewModelV1.pin6Input, null)
        viewModelV1.hidePinErrorsIfShown()
        if (value.isNotEmpty()) {
            // viewModelScope ties this coroutine to the view model's lifetime, not to the caller's
            // scope.
            viewModelV1.viewModelScope.launch { sendBackEvent(viewModelV1) }
            scope.launch { ForgotPasswordAnalyticsLambda(viewModelV1) }
        } else {
            // An empty value only requests focus; no event is sent.
            scope.launch { focusManager.requestFocus() }
        }
    }
}
