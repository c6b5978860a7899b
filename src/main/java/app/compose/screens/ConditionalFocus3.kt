/*
 * Chooses which field receives focus, the third PIN field or the third number field, and calls
 * requestFocus on exactly one of them.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.core.model.InputWrapper

private suspend fun conditionalFocus3(
    viewModel: PinVerificationViewModel,
    inputWrapper: InputWrapper,
    focusRequesterPin3: FocusRequester,
    focusRequesterNumber3: FocusRequester
) {
    // An empty value sends focus to the number field even when a PIN is requested.
    if (viewModel.isPinRequested && inputWrapper.value.length > 0) {
        focusRequesterPin3.requestFocus()
    } else {
        focusRequesterNumber3.requestFocus()
    }
}
