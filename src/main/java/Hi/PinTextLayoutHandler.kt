/*
 * Serves two callbacks picked by kind, casting the three constructor values differently in each
 * branch. Kind 0 handles the sixth PIN field's text: it stores the text in savedPin6 and launches
 * either PinCompleteAction or a delayed focus request on the scope. Any other kind reacts to a
 * text layout result by writing one of two states, depending on whether the text overflowed.
 */
package Hi

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.core.model.InputWrapper
import app.login.pinverification.PinViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextLayoutResult
class PinTextLayoutHandler(
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val kind: Int
) : Function1<Any?, Unit> {


    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val new = value as String
                val pinViewModel = primary as PinViewModel
                val pin1Mutable = pinViewModel.savedPin6
                val wrapper = (pin1Mutable.getValue() as InputWrapper)
                // No updateCanSubmit call happens here; non-empty text goes straight to
                // PinCompleteAction.
                pin1Mutable.updateState(null, InputWrapper(new, null))

                if (new.length > 0) {
                    CoroutineLauncher.launch(secondary as CoroutineScope, null, null, PinCompleteAction(pinViewModel, null), 3)
                    return Unit
                }
                CoroutineLauncher.launch(secondary as CoroutineScope, null, null, DelayedFocusRequest6(tertiary as FocusRequester, null), 3)
                return Unit
            }
            else -> {
                val str = primary as String
                val pin6IsValidMutableState = secondary as MutableState<String>
                val pinInput6IsOver12Mutable = tertiary as MutableState<Boolean>

                val status = (value as TextLayoutResult)
                // Fitting in both directions sets the Boolean state to true; overflowing in width
                // or height instead writes primary into the String state.
                if (!status.didOverflowWidth() && !status.didOverflowHeight()) {
                    pinInput6IsOver12Mutable.setValue(true)
                } else {
                    pin6IsValidMutableState.setValue(str)
                }
            }

        }
    }
}
