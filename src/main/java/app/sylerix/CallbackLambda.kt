/*
 * Adapts a plain callback to a suspend block that ignores its scope and just calls it.
 */
package app.sylerix

import kotlinx.coroutines.CoroutineScope

class CallbackLambda(
    val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Call stored callback
        callback()
    }
}
