/*
 * This handles each edit of the pin4Input field in the PIN recovery form. It writes the value into
 * pin4Input and hides any PIN errors that are showing. If the value is not empty, it updates the
 * PIN input state from the six other form inputs, then runs ProceedFocusRequestLambda in a
 * coroutine with the address input and both focus requesters. If the value is empty, it only
 * requests focus on focusManager.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import app.userlogin.flow.PinRecoveryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles value changes of a PIN input field that is checked together with the other fields.
 * @property viewModelV1 The ViewModel that holds the PIN input state.
 */
internal class MultiFieldInputChangeHandler(
    private val viewModelV1: PinRecoveryViewModel,
    private val nameInput: InputWrapper,
    private val emailInput: InputWrapper,
    private val phoneInput: InputWrapper,
    private val addressInput: InputWrapper,
    private val cityInput: InputWrapper,
    private val postalCodeInput: InputWrapper,
    private val scope: CoroutineScope,
    private val focusManager: FocusRequester,
    private val nextFocusManager: FocusRequester
) : (String) -> Unit {
    override fun invoke(value: String) {
        updateInputValue(viewModelV1.pin4Input.value, value, null, viewModelV1.pin4Input, null)
        viewModelV1.hidePinErrorsIfShown()
        if (value.isNotEmpty()) {
            // This runs synchronously, so the state update is done before the focus coroutine
            // below starts.
            updatePinInputState(
                viewModelV1,
                nameInput,
                emailInput,
                phoneInput,
                addressInput,
                cityInput,
                postalCodeInput
            )
            // ProceedFocusRequestLambda is built and invoked inside the coroutine.
            // nextFocusManager is used only here.
            scope.launch {
                ProceedFocusRequestLambda(
                    viewModelV1,
                    addressInput,
                    focusManager,
                    nextFocusManager
                )()
            }
        } else {
            // An empty value skips the state update and never touches nextFocusManager.
            scope.launch {
                focusManager.requestFocus()
            }
        }
    }
}
