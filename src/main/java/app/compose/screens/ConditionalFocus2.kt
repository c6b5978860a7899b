/*
 * Chooses which field receives focus, the second PIN field or the second number field, and calls
 * requestFocus on exactly one of them.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.core.model.InputWrapper

private suspend fun conditionalFocus2(
    viewModel: PinVerificationViewModel,
    inputWrapper: InputWrapper,
    focusRequesterPin2: FocusRequester,
    focusRequesterNumber2: FocusRequester
) {
    // An empty value sends focus to the number field even when a PIN is requested.
    if (viewModel.isPinRequested && inputWrapper.value.length > 0) {
        focusRequesterPin2.requestFocus()
    } else {
        focusRequesterNumber2.requestFocus()
    }
}
