/*
 * Two function objects wired to UI callbacks. One records the leave-at choice and clears the
 * submitted flag. The other forwards password-field focus changes to the login view model.
 */
package app.synorio

import androidx.compose.ui.focus.FocusState
import app.sysator.DeliveryInstructionsViewModel
import app.support.FieldKey
import app.userlogin.flow.LoginViewModel

class ChangeDeliveryState(
    private val viewModel: DeliveryInstructionsViewModel
    ) :
    (Boolean) -> Unit {
        override operator fun invoke(value: Boolean) {
            viewModel.leaveAtState.value = value
            // Any change to the choice clears submitted, even when the same value is set again.
            viewModel.submitted.value = false
        }
    }

class PasswordFocusChangeListener(
    private val viewModel: LoginViewModel
    ) :
    Function1<FocusState, Unit> {
        override operator fun invoke(value: FocusState) {
            viewModel.onTextFieldFocusChanged(FieldKey.PASSWORD, value.isFocused)
        }
    }
