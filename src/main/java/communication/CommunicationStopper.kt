/*
 * Stops communication by cancelling the manager's job, waiting until the delayed launcher's job
 * has finished cancelling, and then stopping and clearing the cleanup job.
 */
package communication

import kotlinx.coroutines.cancelAndJoin

internal class CommunicationStopper(
    private val manager: CommunicationManager
) {
    internal suspend fun run() {
        manager.communicationJob?.cancel()
        manager.delayer.job?.cancelAndJoin()
        manager.jobHolder.job?.cancel()
        manager.jobHolder.job = null
    }

}
