package Hi

import app.login.pinverification.PinViewModel
import com.galberio.mobile.android.core.model.InputWrapper

class EmailInputChangeHandler(
    private val viewModel: PinViewModel,
    private val firstInput: InputWrapper,
    private val secondInput: InputWrapper,
    private val thirdInput: InputWrapper,
    private val fourthInput: InputWrapper,
    private val fifthInput: InputWrapper,
    private val sixthInput: InputWrapper,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val nextFocusRequester: androidx.compose.ui.focus.FocusRequester,
    private val submitFocusRequester: androidx.compose.ui.focus.FocusRequester
) : (String) -> Unit {
    /**
     * Same flow as the phone handler, but it writes savedPin5 and checks fifthInput.
     */
    override fun invoke(input: String) {
        viewModel.savedPin5.value = InputWrapper(input, null)
        if (input.length > 0) {
            // The submit check runs only when text is present; clearing the field leaves the flag
            // as it was.
            updateCanSubmit(viewModel, firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput)
            coroutines.CoroutineLauncher.launch(
                coroutineScope,
                null,
                null,
                { FocusIfValidInputThird(viewModel, fifthInput, nextFocusRequester, submitFocusRequester) },
                3
            )
        } else {
            coroutines.CoroutineLauncher.launch(
                coroutineScope,
                null,
                null,
                { DelayedFocusRequest5(nextFocusRequester) },
                3
            )
        }
    }
}
