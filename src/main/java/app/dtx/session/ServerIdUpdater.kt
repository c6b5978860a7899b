/*
 * Overwrites the communication manager's server id with an externally supplied value and logs the
 * change.
 */
package app.dtx.session

import app.logging.DtLog
import communication.CommunicationManager

class ServerIdUpdater(
    private val server: CommunicationManager,
) {
    fun updateServerId(serverId: Int) {
        server.serverId = serverId
        DtLog.log("dtxCommunication", "received external server id update to: $serverId")
    }
}
