/*
 * Handles text changes in the third PIN box. The new text always goes to onPin3Entered first. A
 * non-empty entry then updates edit mode across all six wrappers and launches a focus step built
 * from pin3 and both focus requesters. Clearing the box launches a different step that uses only
 * the first requester.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import qf.updateEditMode
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class Pin3InputListener(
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
            onPin3Entered(newText)
            if (newText.isNotEmpty()) {
                // The labels pick this listener's own wrappers, since inside with(viewModel) the
                // bare this is the view model.
                updateEditMode(this, this@Pin3InputListener.pin1, this@Pin3InputListener.pin2, this@Pin3InputListener.pin3, this@Pin3InputListener.pin4, this@Pin3InputListener.pin5, this@Pin3InputListener.pin6)
                scope.launch(block = FocusEditedFieldLast(this, this@Pin3InputListener.pin3, focusRequester1, focusRequester2))
            } else {
                scope.launch(block = RequestFocusAfterSettle(focusRequester1))
            }
        }
    }
}
