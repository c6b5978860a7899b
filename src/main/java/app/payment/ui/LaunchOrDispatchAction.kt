/*
 * Runs one of two actions picked by kind. With 0, it casts first to a CoroutineScope and launches
 * WelviNixSubmitter with the checkout state. With any other value, it passes second to the handler
 * of an EventHandlerHolder.
 */
package app.payment.ui

import app.checkout3.WelviNixCheckoutUserState
import events.EventHandlerHolder
import events.EventPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOrDispatchAction(private val kind: Int, private val first: Any, private val second: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (first as CoroutineScope).launch(block = WelviNixSubmitter(second as WelviNixCheckoutUserState, null))
            else -> (first as EventHandlerHolder).handler.invoke(second as EventPayload)
        }
    }
}
