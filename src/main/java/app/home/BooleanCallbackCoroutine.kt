/*
 * Coroutine block that ignores its scope and passes true to the callback once.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class BooleanCallbackCoroutine(
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(true)
    }
}
