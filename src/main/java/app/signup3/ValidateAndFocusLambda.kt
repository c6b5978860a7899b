/*
 * Chooses which field gets focus: validFocusRequester only when the view model's matchPending is
 * true and the input holds at least one character; otherwise invalidFocusRequester. An empty input
 * always lands on invalidFocusRequester.
 */
package app.signup3

import app.emailverification.EmailVerificationViewModel
import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope

class ValidateAndFocusLambda(
    private val viewModel: EmailVerificationViewModel,
    private val inputWrapper: InputWrapper,
    private val validFocusRequester: FocusRequester,
    private val invalidFocusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((viewModel.matchPending && inputWrapper.value.length > 0)) {
            validFocusRequester.requestFocus();
        } else {
            invalidFocusRequester.requestFocus();
        }
    }
}
