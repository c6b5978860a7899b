/*
 * Chooses by mode: mode 0 checks the signer name on an intro state, and any other mode passes a
 * focus change to a PIN recovery view model.
 */
package app.claims.upload

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.ViewModel
import app.support.FieldKey
import app.userlogin.flow.PinRecoveryViewModel
import com.galberio.mobile.android.claims.createclaim.model.IntroState

class SignerFocusReducer(
    val target: ViewModel,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = when (mode) {
        // A blank signer name, whether empty or only spaces, gets a fixed error value; any other
        // name clears the error.
        0 -> {
            (receiver as IntroState).let { state ->
                state.copy(
                    signerNameError = if (state.signerName.isBlank()) 2131826015 else null
                )
            }
        }
        else -> {
            // Here the target must be a PinRecoveryViewModel and the receiver a FocusState; the
            // change is always reported for the PIN2 field.
            val vm = target as PinRecoveryViewModel
            val state = receiver as FocusState
            vm.onTextFieldFocusChanged(focusedTextField = FieldKey.PIN2, hasFocus = state.isFocused)
            Unit
        }
    }
}
