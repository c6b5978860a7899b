/*
 * Handles edits to the third PIN input by writing the text into pin3Input and resetting a raised
 * pin error. A non-empty value recomputes the filled state for all six inputs and launches
 * RequestInputFocusC for pin3. A cleared value launches DelayedFocusReset with focusRequester.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import app.emailverification.EmailVerificationViewModel
import app.login.ui3.InputWrapperDispatcher
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SecondaryFieldChangeHandler(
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
        InputWrapperDispatcher.putWrappedValue(viewModel.pin3Input.value, newValue, null, viewModel.pin3Input, null)
        if (viewModel.isPinError.value) viewModel.setPinError(false)
        // A single typed character is enough to take the first branch, while deleting it leaves an
        // empty string and takes the reset branch.
        if (newValue.isNotEmpty()) {
            UpdatePinFilledState(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            scope.launch { RequestInputFocusC(viewModel, pin3, focusRequester, focusManager)() }
        } else {
            scope.launch { DelayedFocusReset(focusRequester)() }
        }
    }
}
