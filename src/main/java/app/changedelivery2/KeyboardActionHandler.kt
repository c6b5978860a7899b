package app.changedelivery2

import androidx.compose.foundation.text.KeyboardActionScope as Z0_2
import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.runtime.MutableState as MutableState2
class KeyboardActionHandler(
    private val focusedState: MutableState2<Boolean>,
    private val focusRequester: E_2,
    private val focusManager: o_2
) : Function1<Z0_2, Unit> {
    override fun invoke(it: Z0_2) {
        // When the flag is set focus goes to the requester; otherwise focus is cleared.
        if (focusedState.value) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus(true)
        }
    }
}
