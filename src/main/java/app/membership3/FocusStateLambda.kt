/*
 * Packs several focus and UI callbacks into one one-argument function class chosen by kind. Each
 * branch casts captured and p1 to its own types, so a wrong pairing throws ClassCastException, and
 * all kinds return Unit.
 */
package app.membership3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusManager
import app.belnenia.AddAddressViewModel
import app.enrollment2.NameEditViewModel
import app.support.FieldKey
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FocusStateLambda(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val nameEditViewModel = captured as NameEditViewModel
                val focusState = p1 as FocusState
                nameEditViewModel.onTextFieldFocusChanged(FieldKey.NAME_VARIATION8, focusState.isFocused)
            }
            1 -> {
                val addAddressViewModel = captured as AddAddressViewModel
                // Writes the boolean straight into the isSaving state holder, so readers of that
                // state see the new value.
                addAddressViewModel.isSaving.value = p1 as Boolean
            }
            2 -> {
                val focusOwner = captured as FocusManager
                // The event itself is not used
                p1 as Offset
                // Passing false asks for a non-forced clear of the current focus.
                focusOwner.clearFocus(false)
            }
            else -> {
                // The default expects a String label in captured and a SemanticsPropertyReceiver receiver in p1.
                E_2.i(captured as String, p1 as SemanticsPropertyReceiver)
            }
        }
        return Unit
    }
}
