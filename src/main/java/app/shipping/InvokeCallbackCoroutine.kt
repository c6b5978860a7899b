/*
 * Wraps a plain callback as a coroutine block so launch can run it.
 */
package app.shipping

import kotlinx.coroutines.CoroutineScope

class InvokeCallbackCoroutine(val onCross: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onCross()
    }
}
