/*
 * Handles text changes for the third PIN field. It stores the new text in the view model's
 * savedPin3 and recomputes submit readiness from all six inputs. It then launches one coroutine on
 * the given scope that either tries to advance focus or requests focus back after a delay. The
 * other five inputs are the values captured when the handler is made, so only slot three carries
 * the new text.
 */
package Hi

import com.galberio.mobile.android.core.model.InputWrapper
import app.login.pinverification.PinViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester
class PinInputChangeHandler(
    private val viewModel: PinViewModel,
    private val pinInput1: InputWrapper,
    private val pinInput2: InputWrapper,
    private val pinInput3: InputWrapper,
    private val pinInput4: InputWrapper,
    private val pinInput5: InputWrapper,
    private val pinInput6: InputWrapper,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
    private val nextFocusRequester: FocusRequester
) :
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val new = value as String
        val pin1Mutable = viewModel.savedPin3
        val wrapper3 = pin1Mutable.value
        pin1Mutable.value = InputWrapper(new, null)



        // Every entry, with this field's new text, refreshes whether the PIN can be submitted; a
        // non-empty one then moves focus onward if the input passes validation.
        updateCanSubmit(
            viewModel,
            this.pinInput1,
            this.pinInput2,
            pin1Mutable.value,
            this.pinInput4,
            this.pinInput5,
            this.pinInput6
        )
        // Any non-empty text, even one character, takes the focus-advance path, while "" falls
        // through to the delayed refocus.
        if (new.length > 0) {
            // FocusIfValidInputAlt receives the pinInput3 captured at construction, not the
            // wrapper just stored.
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                { FocusIfValidInputAlt(viewModel, pinInput3, focusRequester, nextFocusRequester) },
                3
            )
            return
        }

        CoroutineLauncher.launch(
            scope,
            null,
            null,
            { DelayedFocusRequest3(focusRequester) },
            3
        )
    }
}
