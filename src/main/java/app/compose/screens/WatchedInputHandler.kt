/*
 * Stores every new text of one PIN field in pinValueFlow4, then launches a focus coroutine in the
 * given scope; which coroutine runs depends on whether the text is empty.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.core.model.InputWrapper
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
class WatchedInputHandler(
    private val viewModel: PinVerificationViewModel,
    private val wrapper1: InputWrapper,
    private val wrapper2: InputWrapper,
    private val wrapper3: InputWrapper,
    private val wrapper4: InputWrapper,
    private val wrapper5: InputWrapper,
    private val wrapper6: InputWrapper,
    private val scope: CoroutineScope,
    private val focusNext: FocusRequester,
    private val focusPrevious: FocusRequester,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.pinValueFlow4.value = InputWrapper(value, null)
        // Non-empty text refreshes the has-input state from all six wrappers and launches
        // ConditionalFocus5 with the second wrapper, while empty text launches DelayedFocus6 with
        // focusNext only.
        if (value.length > 0) {
            SmsPinScreenKt.updateHasPinInput(viewModel, wrapper1, wrapper2, wrapper3, wrapper4, wrapper5, wrapper6)
            CoroutineLauncher.launch(scope, null, null, ConditionalFocus5(viewModel, wrapper2, focusNext, focusPrevious, null), 3)
        } else {
            CoroutineLauncher.launch(scope, null, null, DelayedFocus6(focusNext, null), 3)
        }
    }
}
