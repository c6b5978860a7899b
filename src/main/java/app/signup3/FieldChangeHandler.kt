/*
 * Handles edits to the fourth PIN input. Each edit is stored in the view model's pin4Input and
 * clears any pin error. A non-empty value refreshes the filled state across all six inputs and
 * launches a focus request for pin4. An empty value launches a delayed dismiss on
 * keyboardController instead.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import app.emailverification.EmailVerificationViewModel
import app.login.ui3.InputWrapperDispatcher
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FieldChangeHandler(
    val viewModel: EmailVerificationViewModel,
    val pin1: InputWrapper,
    val pin2: InputWrapper,
    val pin3: InputWrapper,
    val pin4: InputWrapper,
    val pin5: InputWrapper,
    val pin6: InputWrapper,
    val scope: CoroutineScope,
    val keyboardController: FocusRequester,
    val focusManager: FocusRequester
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        InputWrapperDispatcher.putWrappedValue(viewModel.pin4Input.value, newValue, null, viewModel.pin4Input, null)
        if (viewModel.isPinError.value) {
            viewModel.setPinError(false)
        }
        // Any length of one or more counts as entered, while a cleared field gives length 0 and
        // takes the else branch.
        if (newValue.length > 0) {
            UpdatePinFilledState(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            // launch returns at once, so invoke finishes before the focus request runs.
            scope.launch { RequestInputFocusD(viewModel, pin4, keyboardController, focusManager)() }
        } else {
            scope.launch(block = DelayedDismissLambda(keyboardController))
        }
    }
}
