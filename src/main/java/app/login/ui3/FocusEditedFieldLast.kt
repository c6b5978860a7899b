/*
 * A suspend block that focuses the primary requester for edited, non-empty input and otherwise
 * focuses the fallback requester.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope

class FocusEditedFieldLast(private val viewModel: VerifyEmailViewModel, private val input: InputWrapper, private val primary: FocusRequester, private val fallback: FocusRequester) : suspend (CoroutineScope) -> Unit by {
    /**
     * Needs both edit mode and at least one character of input; a one-character value already
     * qualifies.
     */
    if (viewModel.editMode && input.value.length > 0) {
        primary.requestFocus()
    } else {
        fallback.requestFocus()
    }
}
