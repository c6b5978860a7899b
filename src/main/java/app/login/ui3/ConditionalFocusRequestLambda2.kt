/*
 * Requests focus on one of two requesters, picked when invoked from the view model's lock flag and
 * the input's current text.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import app.userlogin.flow.PinRecoveryViewModel
import com.galberio.mobile.android.core.model.InputWrapper

class ConditionalFocusRequestLambda2(
    private val viewModel: PinRecoveryViewModel,
    private val input: InputWrapper,
    private val focusWhenTrue: FocusRequester,
    private val focusWhenFalse: FocusRequester
) {
    suspend operator fun invoke() {
        // Locked with empty text still falls to focusWhenFalse.
        if (viewModel.pinEntryLocked && input.value.length > 0) {
            focusWhenTrue.requestFocus()
        } else {
            focusWhenFalse.requestFocus()
        }
    }
}
