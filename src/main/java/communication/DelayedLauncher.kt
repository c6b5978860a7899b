package communication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedLauncher(
    private val scope: CoroutineScope,
) {
    var job: Job? = null

    /**
     * Keeps at most one pending action, so rescheduling restarts the wait.
     */
    suspend fun scheduleDelayed(
        delayMillis: Long,
        action: suspend () -> Unit,
    ) {
        // Any previously scheduled action is cancelled before the new one is launched.
        job?.cancelAndJoin()
        job = scope.launch {
            delay(delayMillis)
            action()
        }
    }
}
