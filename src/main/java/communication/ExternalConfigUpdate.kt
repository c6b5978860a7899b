/*
 * Applies an externally received config v3 update through the manager's server data maintainer,
 * with create set to false, then logs the update.
 */
package communication

import app.callback.ConfigV3Update
import app.logging.DtLog

internal class ExternalConfigUpdate(
    private val owner: CommunicationManager,
    private val configV3: ConfigV3Update,
) {
    suspend fun run() {
        val maintainer = owner.serverDataMaintainer
        maintainer.update(configV3, create = false)
        DtLog.debug("dtxCommunication", "received external config v3 update: $configV3")
    }
}
