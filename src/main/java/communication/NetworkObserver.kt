/*
 * Collects the network monitor's state flow into a NetworkStateCollector and stays suspended while
 * that collection lasts.
 */
package communication

internal class NetworkObserver(private val manager: CommunicationManager) {

    internal suspend fun run() {
        manager.networkMonitor.state.collect(NetworkStateCollector(manager))
    }
}
