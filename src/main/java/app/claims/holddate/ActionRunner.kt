/*
 * Wraps one of two deferred actions as a no-argument function: run a callback and then dismiss a
 * CarrierSelectViewModel, or launch a suspend block on a CoroutineScope. The constructor chosen
 * sets mode, and mode decides how the two untyped fields are cast in invoke.
 */
package app.claims.holddate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ActionRunner : () -> Unit {
    private val mode: Int
    private val action: Any
    private val target: Any

    constructor(p0: CarrierSelectViewModel, p1: () -> Unit) {
        mode = 0
        action = p1
        target = p0
    }

    /**
     * The UNDISPATCHED start used in invoke runs the block at once on the caller's thread, until
     * its first suspension.
     */
    constructor(p0: CoroutineScope, p1: suspend () -> Unit) {
        mode = 1
        action = p0
        target = p1
    }

    override operator fun invoke() {
        when (mode) {
            0 -> {
                (action as () -> Unit).invoke()
                (target as CarrierSelectViewModel).dismiss()
            }
            else -> {
                (action as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED
                ) {
                    (target as suspend () -> Unit).invoke()
                }
            }
        }
    }
}
