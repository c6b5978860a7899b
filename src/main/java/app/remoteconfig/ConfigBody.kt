package app.remoteconfig

import communication.LocalServerData
import session.SessionInfo
import config.ConfigInfo

/**
 * Config state together with a body and its session context.
 *
 * @property sessionInfo Session information.
 * @property body The body.
 * @property enabled Enabled flag.
 * @property agentState Local server data.
 * @property settings Current configuration.
 * @property statusCode Response code, if any.
 */
internal class ConfigBody(
    val sessionInfo: SessionInfo,
    val body: String,
    val enabled: Boolean,
    val agentState: LocalServerData,
    val settings: ConfigInfo,
    val statusCode: Int?,
)
