/*
 * Writes each edit of the sixth PIN into pin6Input and drops any pin error. Non-empty text sends a
 * dismiss and launches the verify-email analytics block. Empty text launches the delayed-run block
 * with the focus requester.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.emailverification.DismissEventSender
import app.emailverification.EmailVerificationViewModel
import app.login.ui3.InputWrapperDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles text changes for the sixth PIN input field.
 */
class ValueChangeHandler2(
    val viewModel: EmailVerificationViewModel,
    val scope: CoroutineScope,
    val focusRequester: FocusRequester
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        InputWrapperDispatcher.putWrappedValue(viewModel.pin6Input.value, newValue, null, viewModel.pin6Input, null)
        // Clear error state on any change
        if (viewModel.isPinError.value) viewModel.setPinError(false)
        if (newValue.isNotEmpty()) {
            // The dismiss runs on viewModelScope, so it is tied to the view model's lifetime
            // rather than to the caller's scope.
            viewModel.viewModelScope.launch { DismissEventSender(viewModel).dismiss() }
            scope.launch(block = VerifyEmailAnalyticsLambda(viewModel))
        } else {
            scope.launch(block = DelayedRunLambda(focusRequester))
        }
    }
}//end class ValueChangeHandler2
