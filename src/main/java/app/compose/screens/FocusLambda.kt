/*
 * Picks its behavior by kind: kind 0 reports the PIN1 field's focus state to the view model, and
 * every other kind applies the target text to a semantics receiver.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusState
import app.addphonenumber.PinVerificationViewModel
import app.support.FieldKey
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FocusLambda(private val kind: Int, private val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> (target as PinVerificationViewModel)
                .onTextFieldFocusChanged(FieldKey.PIN1, (p as FocusState).isFocused)
            else -> SemanticsHelper.i(target as String, p as SemanticsPropertyReceiver)
        }
    }
}
