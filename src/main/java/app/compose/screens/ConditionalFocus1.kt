/*
 * Chooses which field receives focus, the first PIN field or the first number field, and calls
 * requestFocus on exactly one of them.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.core.model.InputWrapper

private suspend fun conditionalFocus1(
    viewModel: PinVerificationViewModel,
    inputWrapper: InputWrapper,
    focusRequesterPin1: FocusRequester,
    focusRequesterNumber1: FocusRequester
) {
    // An empty value sends focus to the number field even when a PIN is requested.
    if (viewModel.isPinRequested && inputWrapper.value.length > 0) {
        focusRequesterPin1.requestFocus()
    } else {
        focusRequesterNumber1.requestFocus()
    }
}
