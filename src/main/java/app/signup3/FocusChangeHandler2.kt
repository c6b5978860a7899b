package app.signup3

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import app.emailverification.SignUpViewModel
import app.support.FieldKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Focus change handler for the sign-up password field.
 * Tracks the field's focus flag, brings the field into view and
 * reports focus changes to the ViewModel.
 */
class FocusChangeHandler2(
    val viewModel: SignUpViewModel,
    val scope: CoroutineScope,
    val bringIntoView: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Reset the flag when the field loses focus
        if (!focusState.isFocused) {
            viewModel.passwordTouched.value = false
        }

        // Mark password as touched when field gains focus
        if (focusState.hasFocus) {
            viewModel.passwordTouched.value = true
            // Scrolling is launched, so the ViewModel is notified without waiting for the field to
            // come into view.
            val bringIntoViewAction = BringIntoViewLambda(bringIntoView)
            // Bring the password field into view
            scope.launch(block = bringIntoViewAction)
        }

        // Notify ViewModel of the focus change
        viewModel.onTextFieldFocusChanged(FieldKey.SIGN_UP_PASSWORD, focusState.isFocused)
    }
}//end class FocusChangeHandler2
