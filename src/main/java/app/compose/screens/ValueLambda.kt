/*
 * Picks its behavior by kind: kind 0 reports the PIN2 field's focus state to the view model, kind
 * 1 stores a Boolean as the store locator's user-preference-loaded flag, and any other kind
 * applies the text to semantics.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusState
import app.addphonenumber.PinVerificationViewModel
import app.melronix.viewmodel.StoreLocatorViewModel
import app.support.FieldKey
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ValueLambda(private val kind: Int, private val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> (target as PinVerificationViewModel)
                .onTextFieldFocusChanged(FieldKey.PIN2, (p as FocusState).isFocused)
            1 -> { (target as StoreLocatorViewModel)._isUserPreferenceLoaded.value = p as Boolean }
            else -> SemanticsHelper.i(target as String, p as SemanticsPropertyReceiver)
        }
    }
}
