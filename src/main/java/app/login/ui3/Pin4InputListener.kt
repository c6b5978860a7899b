/*
 * Handles text changes in the fourth PIN box, following the same steps as the third box's listener
 * with different focus steps. The view model always sees the new text first. Typed text refreshes
 * edit mode for all six wrappers before FocusEditedFieldRetry is launched with pin4, and an
 * emptied box launches RequestFocusAfterPause on the first requester.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import qf.updateEditMode
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class Pin4InputListener(
    private val viewModel: VerifyEmailViewModel,
    private val pin1: InputWrapper,
    private val pin2: InputWrapper,
    private val pin3: InputWrapper,
    private val pin4: InputWrapper,
    private val pin5: InputWrapper,
    private val pin6: InputWrapper,
    private val scope: CoroutineScope,
    private val focusRequester1: FocusRequester,
    private val focusRequester2: FocusRequester,
) : (String) -> Unit {

    override fun invoke(newText: String) {
        with(viewModel) {
            onPin4Entered(newText)
            // Empty text means the digit was deleted, so edit mode is not updated on that path.
            if (newText.isNotEmpty()) {
                updateEditMode(this, this@Pin4InputListener.pin1, this@Pin4InputListener.pin2, this@Pin4InputListener.pin3, this@Pin4InputListener.pin4, this@Pin4InputListener.pin5, this@Pin4InputListener.pin6)
                scope.launch(block = FocusEditedFieldRetry(this, this@Pin4InputListener.pin4, focusRequester1, focusRequester2))
            } else {
                scope.launch(block = RequestFocusAfterPause(focusRequester1))
            }
        }
    }
}
