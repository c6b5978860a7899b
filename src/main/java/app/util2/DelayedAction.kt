package app.util2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import userinteraction.Action

class DelayedAction(
    private val action: Action
) {
    /**
     * Waits 500 ms and then runs the action; cancellation during the wait or the action returns
     * instead of propagating.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Return if the scope is not active
        if (!scope.isActive) return

        try {
            delay(500)
        } catch (c: CancellationException) {
            return
        }

        // Run the action; a cancellation ends the call quietly
        try {
            action()
        } catch (c: CancellationException) {
            return
        }
    }
}
