/*
 * Handles text changes in the fifth PIN field. It stores the new text in the view model's
 * savedPin5, rechecks whether all six fields allow submission, and then launches a focus
 * coroutine. The other five InputWrapper values are captured when the handler is built, so only
 * the fifth field is read back fresh for the submit check.
 */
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
    override fun invoke(input: String) {
        viewModel.savedPin5.value = InputWrapper(input, null)
        // The submit check runs on every change, with this field's new text, so clearing it counts.
        updateCanSubmit(viewModel, firstInput, secondInput, thirdInput, fourthInput, viewModel.savedPin5.value, sixthInput)
        // Non-empty text launches FocusIfValidInputThird with the captured fifth input and both
        // requesters. Empty text, such as after a deletion, launches DelayedFocusRequest5 with the
        // next-field requester only.
        if (input.length > 0) {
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
