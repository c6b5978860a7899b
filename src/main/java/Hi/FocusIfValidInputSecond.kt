package Hi

import androidx.compose.ui.focus.FocusRequester

import app.login.pinverification.PinViewModel

import com.galberio.mobile.android.core.model.InputWrapper

/**
 * Focus [focusIfValid] when the view model flag is set and the input has a value, otherwise [focusIfInvalid].
 */
fun FocusIfValidInputSecond(
    viewModel: PinViewModel,
    input: InputWrapper,
    focusIfValid: FocusRequester,
    focusIfInvalid: FocusRequester
) {
    // Both conditions must hold; an empty input while submitting still focuses the invalid
    // requester.
    if (viewModel.isPinSubmitting && input.value.length > 0) {
        focusIfValid.requestFocus()
    } else {
        focusIfInvalid.requestFocus()
    }
}
