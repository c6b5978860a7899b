package Hi

import app.login.pinverification.PinViewModel
import com.galberio.mobile.android.core.model.InputWrapper

class PhoneInputChangeHandler(
    private val viewModel: PinViewModel,
    private val phoneInput: InputWrapper,
    private val countryInput: InputWrapper,
    private val areaInput: InputWrapper,
    private val numberInput: InputWrapper,
    private val extensionInput: InputWrapper,
    private val submitInput: InputWrapper,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val nextFocusRequester: androidx.compose.ui.focus.FocusRequester,
    private val submitFocusRequester: androidx.compose.ui.focus.FocusRequester
) : (String) -> Unit {
    /**
     * Stores the new text, then moves focus depending on whether the field became empty.
     */
    override fun invoke(input: String) {
        viewModel.savedPin1.value = InputWrapper(input, null)
        // Any change rechecks, with this field's new text, whether submit is allowed before focus is
        // moved, so the focus step sees the updated state.
        updateCanSubmit(viewModel, viewModel.savedPin1.value, countryInput, areaInput, numberInput, extensionInput, submitInput)
        if (input.length > 0) {
            // Focus work runs in a coroutine so it happens after this callback returns.
            coroutines.CoroutineLauncher.launch(
                coroutineScope,
                null,
                null,
                { FocusIfValidInput(viewModel, phoneInput, nextFocusRequester, submitFocusRequester) },
                3
            )
        } else {
            // Empty input only requests focus after a delay.
            coroutines.CoroutineLauncher.launch(
                coroutineScope,
                null,
                null,
                { DelayedFocusRequest(nextFocusRequester) },
                3
            )
        }
    }
}
