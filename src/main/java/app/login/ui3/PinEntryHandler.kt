/*
 * Reacts to text changes in one PIN field. The value is always sent to the view model as the fifth
 * digit. A non-empty value updates edit mode across all six fields and launches FocusEditedField.
 * An empty value launches RequestFocusAfterDelay on this field's requester instead.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import qf.updateEditMode
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope
/**
 * Handles PIN entry including focus management when fields are filled
 */
class PinEntryHandler(
    val viewModel: VerifyEmailViewModel,
    val pin1: InputWrapper,
    val pin2: InputWrapper,
    val pin3: InputWrapper,
    val pin4: InputWrapper,
    val pin5: InputWrapper,
    val pin6: InputWrapper,
    val scope: CoroutineScope,
    val focusRequester: FocusRequester,
    val nextFocusRequester: FocusRequester
) : Function1<String, Unit> {
    override operator fun invoke(value: String) {
        // This call comes before the length check, so a cleared field also reaches the view model
        // as an empty string.
        viewModel.onPin5Entered(value)
        val length: Int = value.length
        // Only an empty string, such as after the digit is deleted, takes the else branch.
        if (length > 0) {
            updateEditMode(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            // The focus change runs in the given scope, so it stops if that scope is cancelled.
            coroutines.CoroutineLauncher.launch(scope, null, null, FocusEditedField(viewModel, pin5, focusRequester, nextFocusRequester), 3)
        } else {
            coroutines.CoroutineLauncher.launch(scope, null, null, RequestFocusAfterDelay(focusRequester), 3)
        }
    }
}
