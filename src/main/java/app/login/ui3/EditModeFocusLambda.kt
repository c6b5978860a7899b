/*
 * Picks one of two focus requesters from edit-mode state and input text, then requests focus on
 * it.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel

class EditModeFocusLambda(
    private val viewModel: VerifyEmailViewModel,
    private val wrapper: InputWrapper,
    private val editFocus: FocusRequester,
    private val fallbackFocus: FocusRequester
)
{
    fun invoke() {
        // Edit mode with an empty value still picks the fallback.
        val target = if (viewModel.editMode && wrapper.value.isNotEmpty()) editFocus else fallbackFocus
        target.requestFocus()
    }
}
