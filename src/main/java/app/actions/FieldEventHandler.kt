/*
 * Routes one untyped callback argument to one of four targets, chosen by kind. Kind 0 passes a
 * string array to setRestrictedPackages. Kind 1 reports focus on the PHONE field. Kind 2 stores an
 * IntSize's width in an int state. Every other kind reports PIN3 focus taken from a FocusState.
 */
package app.actions

import app.changedelivery.ReturnToSenderViewModel
import app.emailverification.EmailVerificationViewModel
import app.support.FieldKey
import app.ui.callbacks.WelviNixSubmitter
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class FieldEventHandler(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val vm = target as WelviNixSubmitter
                // The argument must be an Array<String>; any other type throws ClassCastException
                // here.
                vm.setRestrictedPackages(arg as Array<String>)
            }

            1 -> {
                val vm = target as ReturnToSenderViewModel
                vm.onTextFieldFocusChanged(FieldKey.PHONE, arg as Boolean)
            }

            2 -> {
                val state = target as MutableIntState
                state.intValue = (arg as IntSize).width
            }

            else -> {
                // Any kind outside 0 to 2 lands here, so a target that is not an
                // EmailVerificationViewModel throws ClassCastException.
                val vm = target as EmailVerificationViewModel
                vm.onTextFieldFocusChanged(FieldKey.PIN3, (arg as FocusState).isFocused)
            }
        }
    }
}
