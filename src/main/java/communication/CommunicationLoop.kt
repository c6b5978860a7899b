/*
 * Runs one communication cycle: it chooses a config request or a data send from the current state,
 * updates the server identity and the maintained server data from the resulting context, then
 * hands that context back to the manager to schedule the next cycle.
 */
package communication

import logging.AgentLog
import serverconfig.ServerConfig
import serverconfig.ServerData
import storage.MAX_RECORD_AGE
import kotlin.time.Duration

internal class CommunicationLoop(
    private val context: CommunicationContext,
    private val manager: CommunicationManager
) {

    internal suspend fun run() {
        // Waiting, NeedsConfig and Offline all request config first, and Idle does no network work
        // at all; its zero-delay Idle context makes scheduleNext launch nothing further.
        val communicationContext = when (context.state) {
            is CommunicationState.Waiting, is CommunicationState.NeedsConfig, CommunicationState.Offline -> {
                manager.performConfigRequest()
            }
            is CommunicationState.Retrying -> {
                // Stored records older than the retention period are dropped before sending
                val dataSource = manager.serverDataSource
                dataSource.eventStore.deleteOlderThan(
                    dataSource.clock.now(),
                    MAX_RECORD_AGE.inWholeMilliseconds
                )
                manager.performCommunication()
            }

            is CommunicationState.Communicating -> manager.performCommunication()
            is CommunicationState.Idle -> CommunicationContext(
                Duration.ZERO,
                CommunicationState.Idle,
                ServerConfig(ServerData.Default, null, null)
            )
        }
        communicationContext.config?.let { config ->
            if (config.serverId != null && config.configId == null) {
                AgentLog.debug("dtxCommunication", "resetting server Id")
                manager.serverId = null
            }
        }
        // The maintainer is updated before scheduling, so the next cycle builds its request from
        // the new config.
        manager.serverDataMaintainer.apply(communicationContext.config)

        manager.scheduleNext(communicationContext)
    }
}
