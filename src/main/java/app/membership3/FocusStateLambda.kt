package app.membership3

import androidx.compose.ui.geometry.Offset as e_2
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusManager as o_2
import app.belnenia.AddAddressViewModel
import app.enrollment2.NameEditViewModel
import app.support.FieldKey
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class FocusStateLambda(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * kind fixes what captured and p1 must be; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val nameEditViewModel = captured as NameEditViewModel
                val focusState = p1 as FocusState
                nameEditViewModel.onTextFieldFocusChanged(FieldKey.NAME_VARIATION8, focusState.isFocused)
            }
            1 -> {
                val addAddressViewModel = captured as AddAddressViewModel
                // p1 must be a Boolean; it becomes the new isSaving value.
                addAddressViewModel.isSaving.value = p1 as Boolean
            }
            2 -> {
                val focusOwner = captured as o_2
                // The event itself is not used
                p1 as e_2
                // Always passes false, whatever the event holds.
                focusOwner.clearFocus(false)
            }
            else -> {
                // The default expects a String label in captured and an I_2 receiver in p1.
                E_2.i(captured as String, p1 as I_2)
            }
        }
        return Unit
    }
}
