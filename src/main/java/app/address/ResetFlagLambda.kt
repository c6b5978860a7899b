/*
 * Combines two callbacks selected by `kind`.
 */
package app.address

import app.tracking.details.ResetFlagDisposable
import app.tracking.dco.TrackingDetailsViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectScope

internal class ResetFlagLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 ignores the string argument and clears the flag, for example to close a dialog.
        0 -> {
            val state = target as MutableState<Boolean>
            val s = p1 as String
            state.value = false
            Unit
        }
        else -> {
            val vm = target as TrackingDetailsViewModel
            val scope = p1 as DisposableEffectScope
            if (vm.isSessionActive) {
                if (vm.repository.isSessionValid()) {
                    vm.eventFlow.value = true
                } else {
                    vm.refreshEvent.value = true
                }
            }
            ResetFlagDisposable(vm)
        }
    }
}
