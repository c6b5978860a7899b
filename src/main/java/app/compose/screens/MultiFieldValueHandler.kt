/*
 * Reacts to edits of the fifth PIN field by writing a copy built from the new value and null into
 * the view model's pin5Input. A non-empty value then checks all six digits and launches
 * ConditionalFocus1; an empty value launches DelayedFocus1.
 */
package app.compose.screens

import app.addphonenumber.PinVerificationViewModel
import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
class MultiFieldValueHandler(
    private val viewModel: PinVerificationViewModel,
    private val pin1: InputWrapper,
    private val pin2: InputWrapper,
    private val pin3: InputWrapper,
    private val pin4: InputWrapper,
    private val pin5: InputWrapper,
    private val pin6: InputWrapper,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
    private val nextFocusRequester: FocusRequester,
) : (String) -> Unit {
    override fun invoke(value: String) {
        val input = viewModel.pin5Input
        input.value = input.value.copy(value, null)
        if (value.length > 0) {
            // The freshly written pin5Input value goes in the fifth slot, so the check sees this
            // edit and not an older value.
            verifyPinInputs(viewModel, pin1, pin2, pin3, pin4, input.value, pin6)
            scope.launch(block = ConditionalFocus1(viewModel, input.value, focusRequester, nextFocusRequester))
        } else {
            scope.launch(block = DelayedFocus1(focusRequester))
        }
    }
}
