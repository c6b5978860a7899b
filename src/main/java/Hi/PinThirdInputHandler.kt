/*
 * Handles text changes for the second PIN field. The text goes into viewModel.savedPin2, submit
 * readiness is recomputed with it in slot two, and one coroutine is launched on the scope.
 * Non-empty text runs FocusIfValidInputRetry with the captured pinInput2 and both focus
 * requesters. Empty text runs DelayedFocusRequest2 on focusRequester alone.
 */
package Hi

import com.galberio.mobile.android.core.model.InputWrapper
import app.login.pinverification.PinViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester
class PinThirdInputHandler(
    private val viewModel: PinViewModel,
    private val pinInput1: InputWrapper,
    private val pinInput2: InputWrapper,
    private val pinInput3: InputWrapper,
    private val pinInput4: InputWrapper,
    private val pinInput5: InputWrapper,
    private val pinInput6: InputWrapper,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
    private val nextFocusRequester: FocusRequester,
) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val new = value as String

        val pin1Mutable = viewModel.savedPin2
        val wrapper = pin1Mutable.value
        // Storing first lets pin1Mutable.value pass the new wrapper into slot two, while slots one
        // and three to six get the values captured at construction.
        pin1Mutable.value = InputWrapper(new, null)

        // Any text, with this field's new value, recomputes whether the PIN can be submitted;
        // non-empty text then launches the focus move that checks the input first.
        updateCanSubmit(
            viewModel,
            this.pinInput1,
            pin1Mutable.value,
            this.pinInput3,
            this.pinInput4,
            this.pinInput5,
            this.pinInput6
        )
        // A single character such as "5" is enough to take the focus-advance branch.
        if (new.length > 0) {
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                { FocusIfValidInputRetry(viewModel,
                    pinInput2,
                    focusRequester,
                    nextFocusRequester) },
                3
            )
            return
        }
        // Empty text only requests focus again after a delay.
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            { DelayedFocusRequest2(focusRequester) },
            3
        )
        return
    }
}
