/*
 * Provides two small function objects for Compose modifiers. One reports focus changes to the
 * email-verification view model, always under the PIN1 key whatever field it is attached to. The
 * other writes a fixed accessibility description.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel

class PinFocusListener(
    val viewModel: VerifyEmailViewModel
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        viewModel.onTextFieldFocusChanged(FieldKey.PIN1, focusState.isFocused)
    }
}

class SemanticsDescriptionSetter(
    val description: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Overwrites any description set earlier in the same semantics block.
        receiver.contentDescription = description
    }
}
