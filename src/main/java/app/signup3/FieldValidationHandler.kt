/*
 * Handles edits to the first PIN input. The new text goes into pin1Input and any pin error flag is
 * cleared. Non-empty text refreshes the filled state of all six inputs and launches
 * RequestInputFocusA for pin1. Empty text launches DelayedFocusReset on focusRequester.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import app.emailverification.EmailVerificationViewModel
import app.login.ui3.InputWrapperDispatcher
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FieldValidationHandler(
    val viewModel: EmailVerificationViewModel,
    val pin1: InputWrapper,
    val pin2: InputWrapper,
    val pin3: InputWrapper,
    val pin4: InputWrapper,
    val pin5: InputWrapper,
    val pin6: InputWrapper,
    val scope: CoroutineScope,
    val focusRequester: FocusRequester,
    val focusManager: FocusRequester
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        InputWrapperDispatcher.putWrappedValue(viewModel.pin1Input.value, newValue, null, viewModel.pin1Input, null)
        if (viewModel.isPinError.value) {
            viewModel.setPinError(false)
        }
        if (newValue.length > 0) {
            UpdatePinFilledState(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            // The focus work runs on the supplied scope, so its timing is independent of this call
            // returning.
            scope.launch { RequestInputFocusA(viewModel, pin1, focusRequester, focusManager)() }
        } else {
            scope.launch { DelayedFocusReset(focusRequester)() }
        }
    }
}
