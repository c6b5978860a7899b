/*
 * Handles an edit in one of six PIN boxes in the recovery flow. It stores the value through the
 * model's onPin2Changed and hides any PIN errors. A non-empty value then refreshes the shared
 * state of all six input wrappers and moves focus to previousFocus. An empty value only moves
 * focus to nextFocus.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import app.userlogin.flow.PinRecoveryViewModel
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NumberFieldChangeListener(
    val model: PinRecoveryViewModel,
    val firstInput: InputWrapper,
    val secondInput: InputWrapper,
    val thirdInput: InputWrapper,
    val fourthInput: InputWrapper,
    val fifthInput: InputWrapper,
    val sixthInput: InputWrapper,
    val scope: CoroutineScope,
    val nextFocus: FocusRequester,
    val previousFocus: FocusRequester
) : (String) -> Unit {
    override fun invoke(value: String) {
        model.onPin2Changed(value)
        model.hidePinErrorsIfShown()
        
        if (value.isNotEmpty()) {
            updatePinInputState(model, 
                firstInput, secondInput, thirdInput, 
                fourthInput, fifthInput, sixthInput
            )
            // Focus is requested from a coroutine launched on scope, not directly inside this
            // callback.
            scope.launch {
                previousFocus.requestFocus()
            }
        } else {
            scope.launch {
                nextFocus.requestFocus()
            }
        }
    }
}
