/*
 * Waits out the context's delay through the manager's DelayedLauncher, then runs a new
 * CommunicationLoop with the same context and manager.
 */
package communication

import kotlin.time.Duration

internal class CommunicationLauncher(
    private val communicationContext: CommunicationContext,
    private val manager: CommunicationManager
) {

    internal suspend fun run() {
        delayer(communicationContext.delayMillis)
    }

    private suspend fun delayer(millis: Duration) {
        manager
            .delayer
            .scheduleDelayed(millis, CommunicationLoop(communicationContext, manager)::run)
    }
}
