/*
 * Dispatches on kind. Kind 0 starts the tracking action for the input screen, stores it in
 * ServiceHolder.primaryService, and returns a SessionDismissCallback. Kind 1 passes the value to
 * each entry of P0.r_2.i in index order. Any other kind does nothing and returns Unit.
 */
package jaldelin.ui

import actiontracking.startAction
import address.tracking.ServiceHolder

class JaldeLinEvents(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                ServiceHolder.primaryService = startAction("Address Correction Input Screen")
                return SessionDismissCallback()
            }
            1 -> {
                // Passes the value to every registered observer while holding the shared lock
                synchronized(P0.r_2.c) {
                    val observers = P0.r_2.i
                    for (index in 0 until observers.size) {
                        (observers[index] as Function1<Any?, Any?>).invoke(value)
                    }
                }
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }

}
