/*
 * Handles text changes for the fourth PIN field. The new text replaces viewModel.savedPin4, and
 * submit readiness is recomputed with that value in slot four and the five captured inputs
 * elsewhere. A coroutine on the given scope then either advances focus or requests it again. Each
 * call launches exactly one of the two coroutines.
 */
package Hi

import com.galberio.mobile.android.core.model.InputWrapper
import app.login.pinverification.PinViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester
class PinSecondInputHandler(
    private val viewModel: PinViewModel,
    private val pinInput1: InputWrapper,
    private val pinInput2: InputWrapper,
    private val pinInput3: InputWrapper,
    private val pinInput4: InputWrapper,
    private val pinInput5: InputWrapper,
    private val pinInput6: InputWrapper,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
    private val nextFocusRequester: FocusRequester) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val new = value as String
        val pin1Mutable = viewModel.savedPin4
        val wrapper = pin1Mutable.value
        pin1Mutable.value = InputWrapper(new, null)
        // Any text, with this field's new value, updates the submit state; non-empty text then tries
        // to move focus to the next field.
        updateCanSubmit(
            viewModel,
            this.pinInput1,
            this.pinInput2,
            this.pinInput3,
            pin1Mutable.value,
            this.pinInput5,
            this.pinInput6
        )
        // For example, "7" launches FocusIfValidInputSecond, while "" launches
        // DelayedFocusRequest4 on the same focusRequester.
        if (new.length > 0) {
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                { FocusIfValidInputSecond(viewModel,
                    pinInput4,
                    focusRequester,
                    nextFocusRequester) },
                3
            )
            return
        }
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            { DelayedFocusRequest4(focusRequester) },
            3
        )
        return
    }
}
