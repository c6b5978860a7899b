/*
 * Groups an agent state, configuration data and a config v3 update into one value that is compared
 * by content.
 */
package communication

import app.callback.ConfigV3Update
import app.settings2.ConfigurationData
import app.state.AgentState

internal data class LocalServerData(
    val state: AgentState,
    val config: ConfigurationData,
    val configV3: ConfigV3Update,
)
