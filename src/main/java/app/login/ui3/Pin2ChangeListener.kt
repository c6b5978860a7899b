/*
 * Handles an edit in the second of six PIN boxes for email verification, passing the value to
 * onPin2Entered. Unlike the recovery listeners, it does not hide errors. A non-empty value runs
 * updateEditMode over the model and all six wrappers, then moves focus to previousFocus. An empty
 * value moves focus to nextFocus.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import qf.updateEditMode

class Pin2ChangeListener(
    val viewModel: VerifyEmailViewModel,
    val firstInput: InputWrapper,
    val secondInput: InputWrapper,
    val thirdInput: InputWrapper,
    val fourthInput: InputWrapper,
    val fifthInput: InputWrapper,
    val sixthInput: InputWrapper,
    val scope: CoroutineScope,
    val nextFocus: FocusRequester,
    val previousFocus: FocusRequester
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onPin2Entered(value)
        
        if (value.isNotEmpty()) {
            updateEditMode(
                viewModel, firstInput, secondInput, thirdInput, 
                fourthInput, fifthInput, sixthInput
            )
            // Focus is requested from a coroutine launched on scope, not directly inside this
            // callback.
            scope.launch {
                previousFocus.requestFocus()
            }
        } else {
            scope.launch {
                nextFocus.requestFocus()
            }
        }
    }
}
