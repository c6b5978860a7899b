/*
 * Reacts to edits of the fourth PIN field by writing a copy built from the new value and null into
 * the view model's pin4Input. A non-empty value then checks all six digits and launches
 * ConditionalFocus2; an empty value launches DelayedFocus2.
 */
package app.compose.screens

import app.addphonenumber.PinVerificationViewModel
import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
class ContactFieldValueHandler(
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
        val input = viewModel.pin4Input
        input.value = input.value.copy(value, null)
        if (value.length > 0) {
            // The freshly written pin4Input value goes in the fourth slot, so the check sees this
            // edit and not an older value.
            verifyPinInputs(viewModel, pin1, pin2, pin3, input.value, pin5, pin6)
            scope.launch(block = ConditionalFocus2(viewModel, input.value, focusRequester, nextFocusRequester))
        } else {
            scope.launch(block = DelayedFocus2(focusRequester))
        }
    }
}
