/*
 * Zero-argument function that returns the holder's get() result on every call.
 */
package funcref

import holder.ReceiverHolder

class ReceiverInvoker(private val receiver: ReceiverHolder) : () -> Any? {
    override fun invoke(): Any? { return receiver.get() }
}
