/*
 * A suspend block that moves focus to the primary requester when editing non-empty input, and to
 * the fallback requester otherwise.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope

class FocusEditedField(private val viewModel: VerifyEmailViewModel, private val input: InputWrapper, private val primary: FocusRequester, private val fallback: FocusRequester) : suspend (CoroutineScope) -> Unit by {
    /**
     * Both conditions must hold: in edit mode, an input of zero length still sends focus to the
     * fallback.
     */
    if (viewModel.editMode && input.value.length > 0) {
        primary.requestFocus()
    } else {
        fallback.requestFocus()
    }
}
