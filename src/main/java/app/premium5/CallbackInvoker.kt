/*
 * Wraps a plain callback as a suspend action that takes a CoroutineScope, which it ignores.
 */
package app.premium5

import kotlinx.coroutines.CoroutineScope

internal class CallbackInvoker(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        callback()
    }
}
