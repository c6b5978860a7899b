/*
 * Indexes 0 and 1 pass the captured string and a semantics receiver to SemanticsHelper.i. Any
 * other index sends PIN3 focus changes to the email-verification view model.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel

// Runs one of several captured lambda bodies, chosen by index.
class SemanticsOrPinFocusHandler(
    val target: Any,
    val i: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (i) {
        0 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        1 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        else -> {
            val viewModel = target as VerifyEmailViewModel
            val focusState = p1 as FocusState
            // Both gaining and losing focus are forwarded, and isFocused tells the view model
            // which one happened.
            viewModel.onTextFieldFocusChanged(FieldKey.PIN3, focusState.isFocused)
            Unit
        }
    }
}
