/*
 * Handles the sixth and last PIN box: a non-empty entry calls onPin6ImeActionClick and then
 * launches SendVerifyEmailEvent, so filling the box alone runs both calls, while an emptied box
 * launches a delayed focus request on the given requester.
 */
package app.login.ui3

import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class Pin6InputListener(
    private val viewModel: VerifyEmailViewModel,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
) : (String) -> Unit {

    override fun invoke(newText: String) {
        with(viewModel) {
            onPin6Entered(newText)
            if (newText.isNotEmpty()) {
                onPin6ImeActionClick()
                scope.launch(block = SendVerifyEmailEvent(this))
            } else {
                scope.launch(block = RequestFocusAfterHold(focusRequester))
            }
        }
    }
}
