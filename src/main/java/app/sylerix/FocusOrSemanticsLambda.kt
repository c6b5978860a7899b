/*
 * Variant 0 writes into the e-mail view model's saved state which field has focus, NAME while
 * focused and NONE otherwise; every other variant passes the captured string and the semantics
 * receiver to SemanticsHelper.i.
 */
package app.sylerix

import androidx.compose.ui.focus.FocusState
import app.emailalerts.update.EmailAlertViewModel
import app.support.FieldKey
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FocusOrSemanticsLambda(val captured: Any?, val variant: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val emailViewModel = captured as EmailAlertViewModel
                val focusState = arg as FocusState
                var focusedField = FieldKey.NAME
                if (!focusState.isFocused) {
                    focusedField = FieldKey.NONE
                }
                // Other code must read the same "focusedTextField" key to see this value.
                emailViewModel.savedStateHandle.set("focusedTextField", focusedField)
            }
            else -> SemanticsHelper.i(captured as String, arg as SemanticsPropertyReceiver)
        }
    }
}
