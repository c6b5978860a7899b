package app.ui.delivery

import androidx.compose.ui.focus.FocusState
import app.changedelivery.ReturnToSenderViewModel
import app.support.FieldKey
import androidx.compose.runtime.MutableState
/**
 * Kind 0 reports a Boolean focus flag for the phone extension field; any other kind copies a
 * FocusState reading into the MutableState.
 */
class TextFieldFocusCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as ReturnToSenderViewModel).onTextFieldFocusChanged(FieldKey.PHONE_EXT, p1 as Boolean)
            else -> (target as MutableState<Boolean?>).value = (p1 as FocusState).isFocused
        }
    }
}
