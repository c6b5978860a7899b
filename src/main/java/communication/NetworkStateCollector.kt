/*
 * Restarts communication when the network comes back while the manager is Offline.
 */
package communication

import kotlinx.coroutines.flow.FlowCollector
import logging.AgentLog
import network.NetworkState
import kotlin.time.Duration

internal class NetworkStateCollector(private val manager: CommunicationManager) : FlowCollector<NetworkState> {

    override suspend fun emit(networkState: NetworkState) {
        AgentLog.debug("dtxCommunication", "communication woken up by network state change to $networkState while in communication state ${manager.state}")
        // Changes in any other state are only logged; while Offline, a connected network schedules
        // an immediate Waiting cycle, which requests config first, and a disconnected one does
        // nothing.
        if (manager.state == CommunicationState.Offline) {
            val cachedCommunicationContext = if (networkState.connected)
                CommunicationContext(Duration.ZERO, CommunicationState.Waiting(), null)
            else
                null
            if (cachedCommunicationContext !== null) manager.scheduleNext(cachedCommunicationContext)
        }
    }
}
