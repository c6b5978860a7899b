/*
 * For kind 0, sets the view model's isProcessing flag from a Boolean and hides any error. For
 * every other kind, writes a String into a MutableState<String> target.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.ui.callbacks.WelviNixSubmitter

class StateUpdater(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val vm = target as WelviNixSubmitter
                vm.isProcessing.value = arg as Boolean
                vm.isErrorVisible.value = false
            }

            else -> {
                val dialog = target as MutableState<String>
                dialog.value = arg as String
            }
        }
    }
}
