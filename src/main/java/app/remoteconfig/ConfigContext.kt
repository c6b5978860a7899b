package app.remoteconfig

import communication.LocalServerData
import session.SessionInfo
import config.ConfigInfo

/**
 * Config state together with its session context.
 *
 * @property sessionInfo Session information.
 * @property agentState Local server data.
 * @property configInfo Current configuration.
 * @property responseCode Response code, if any.
 */
internal class ConfigContext(
    val sessionInfo: SessionInfo,
    val agentState: LocalServerData,
    val configInfo: ConfigInfo,
    val responseCode: Int?,
)
