/*
 * Adapts a plain callback to a coroutine body; the scope goes unused.
 */
package app.preferences.ui

import kotlinx.coroutines.CoroutineScope
class InvokeCallbackCoroutine(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = callback()
}
