/*
 * Handles text changes for the fifth PIN field: it stores the text in pin5Input and clears any PIN
 * error, then for non-empty text recomputes the filled state of all six inputs and launches
 * ValidateAndFocusLambda with the fifth input and both focus requesters, while empty text launches
 * DelayedInvokeLambda on the current requester.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import app.emailverification.EmailVerificationViewModel
import app.login.ui3.InputWrapperDispatcher
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
class ValueChangeHandler(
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
        InputWrapperDispatcher.putWrappedValue(viewModel.pin5Input.value, p1, null, viewModel.pin5Input, null)
        if (viewModel.isPinError.value) viewModel.setPinError(false)
        // Deleting the only character gives length 0, so the else branch runs and only the delayed
        // call on the current requester is scheduled.
        if (p1.length > 0) {
            UpdatePinFilledState(
                viewModel, firstInput, secondInput, thirdInput,
                fourthInput, fifthInput, sixthInput,
            )
            h_2.launch(
                scope, null, null,
                ValidateAndFocusLambda(viewModel, fifthInput, focusRequester, nextFocusRequester),
                3,
            )
        } else {
            h_2.launch(
                scope, null, null,
                DelayedInvokeLambda(focusRequester),
                3,
            )
        }
        return Unit
    }
}
