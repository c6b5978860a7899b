/*
 * For kind 0, sets the WelviNixSubmitter's isPaymentBusy flag from a Boolean. For any other kind,
 * writes a String into HomeViewModel's enrollmentNicknameText.
 */
package app.actions

import androidx.lifecycle.ViewModel
import app.account3.HomeViewModel
import app.ui.callbacks.WelviNixSubmitter

class ValueUpdater(val target: ViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val vm = target as WelviNixSubmitter
                vm.isPaymentBusy.value = arg as Boolean
            }

            else -> {
                val vm = target as HomeViewModel
                vm.enrollmentNicknameText.value = arg as String
            }
        }
    }
}
