/*
 * Chooses which field receives focus, the fifth PIN field or the fifth number field, and calls
 * requestFocus on exactly one of them.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.core.model.InputWrapper

private suspend fun conditionalFocus5(
    viewModel: PinVerificationViewModel,
    inputWrapper: InputWrapper,
    focusRequesterPin5: FocusRequester,
    focusRequesterNumber5: FocusRequester
) {
    // An empty value sends focus to the number field even when a PIN is requested.
    if (viewModel.isPinRequested && inputWrapper.value.length > 0) {
        focusRequesterPin5.requestFocus()
    } else {
        focusRequesterNumber5.requestFocus()
    }
}
