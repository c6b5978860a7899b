package app.preferences.ui

import kotlinx.coroutines.CoroutineScope as I_2
/**
 * Runs the plain callback inside a coroutine and ignores the scope argument.
 */
class InvokeCallbackCoroutine(private val callback: () -> Unit) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2): Unit = callback()
}
