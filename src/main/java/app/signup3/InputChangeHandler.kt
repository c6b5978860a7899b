/*
 * Handles text changes for the second PIN field: it stores the text in the view model's pin2Input
 * and clears any PIN error, then for non-empty text recomputes the filled state of all six inputs
 * and launches RequestInputFocusB with the second input and both focus requesters, while empty
 * text launches DelayedFocusRetry on the current requester.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import app.emailverification.EmailVerificationViewModel
import app.login.ui3.InputWrapperDispatcher
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
import kotlinx.coroutines.launch
class InputChangeHandler(
    val viewModel: EmailVerificationViewModel,
    val firstInput: InputWrapper,
    val secondInput: InputWrapper,
    val thirdInput: InputWrapper,
    val fourthInput: InputWrapper,
    val fifthInput: InputWrapper,
    val sixthInput: InputWrapper,
    val scope: CoroutineScope,
    val focusRequester: FocusRequester,
    val nextFocusRequester: FocusRequester,
) : Function1<String, Unit> {
    override fun invoke(p1: String): Unit {
        InputWrapperDispatcher.putWrappedValue(viewModel.pin2Input.value, p1, null, viewModel.pin2Input, null)
        // Any edit clears a shown error, so the error lasts only until the user types again.
        if (viewModel.isPinError.value) viewModel.setPinError(false)
        if (p1.length > 0) {
            UpdatePinFilledState(
                viewModel, firstInput, secondInput, thirdInput,
                fourthInput, fifthInput, sixthInput,
            )
            scope.launch { RequestInputFocusB(viewModel, secondInput, focusRequester, nextFocusRequester)() }
        } else {
            scope.launch { DelayedFocusRetry(focusRequester)() }
        }
        return Unit
    }
}
