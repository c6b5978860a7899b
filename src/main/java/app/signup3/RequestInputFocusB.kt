/*
 * Requests focus on the first requester if a PIN input exists and the wrapper holds a non-empty
 * value. Otherwise it focuses the second one.
 */
package app.signup3

import com.galberio.mobile.android.core.model.InputWrapper
import app.emailverification.EmailVerificationViewModel
import androidx.compose.ui.focus.FocusRequester

class RequestInputFocusB(
    private val viewModel: EmailVerificationViewModel,
    private val wrapper: InputWrapper,
    private val first: FocusRequester,
    private val second: FocusRequester
) {
    suspend operator fun invoke() {
        if (viewModel.hasPinInput && wrapper.value.isNotEmpty()) {
            first.requestFocus()
        } else second.requestFocus()
    }
}
