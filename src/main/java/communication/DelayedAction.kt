/*
 * Runs a suspending action once, after waiting the given number of milliseconds.
 */
package communication

import kotlinx.coroutines.delay

internal class DelayedAction(
    private val delayMillis: Long,
    private val action: suspend () -> Unit,
) {
    suspend fun run() {
        delay(delayMillis)
        action()
    }
}
