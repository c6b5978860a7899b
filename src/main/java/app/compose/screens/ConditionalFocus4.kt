/*
 * Chooses which field receives focus, the fourth PIN field or the fourth number field, and calls
 * requestFocus on exactly one of them.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.core.model.InputWrapper

private suspend fun conditionalFocus4(
    viewModel: PinVerificationViewModel,
    inputWrapper: InputWrapper,
    focusRequesterPin4: FocusRequester,
    focusRequesterNumber4: FocusRequester
) {
    // An empty value sends focus to the number field even when a PIN is requested.
    if (viewModel.isPinRequested && inputWrapper.value.length > 0) {
        focusRequesterPin4.requestFocus()
    } else {
        focusRequesterNumber4.requestFocus()
    }
}
