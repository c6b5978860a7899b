/*
 * Applies a new agent state and configuration in a fixed order. It updates the legacy
 * communication object, records the state in agentStateStore, replaces the in-memory
 * configuration, persists it to preferences storage, then publishes whether touches are enabled.
 * The publish runs only after the suspending edit completes; if the edit throws, nothing is
 * published, but the earlier in-memory changes remain.
 */
package app.dtx.session

import androidx.datastore.preferences.core.edit
import app.agent.AgentState
import app.agent.AgentStateStore
import app.callback.ConfigurationPublisher
import app.legacy.AgentSettings
import app.legacy.LegacyAgent
import app.settings2.ConfigurationData
import app.settings2.ConfigurationStore
import app.logging.DtLog
import app.telemetry2.Telemetry

class ConfigurationUpdater(
    telemetry: Telemetry,
    private val dataStore: ConfigurationStore,
    private val agentStateStore: AgentStateStore,
    private val configurationPublisher: ConfigurationPublisher
) {
    suspend fun applyConfiguration(
        agentState: AgentState,
        configuration: ConfigurationData
    ) {
        val legacyCommunication = LegacyAgent.communication
        legacyCommunication.agentState = agentState
        val serverConfiguration = AgentSettings.instance.serverConfiguration
        // True only when the state is Active and serverConfiguration.mode equals 1; any other
        // combination clears the flag.
        legacyCommunication.uemActive.set(agentState is AgentState.Active && serverConfiguration.mode == 1)
        DtLog.log(
            "dtxLegacyCommunication",
            "applied AgentState: $agentState mUemActive: ${legacyCommunication.uemActive.get()}"
        )

        agentStateStore.state = agentState

        DtLog.log("dtxStorage", "configuration is updated: $configuration")

        dataStore.currentConfiguration = configuration
        dataStore.store.edit { preferences ->
            configuration.writeTo(preferences)
        }

        // Touches count as enabled only when modes contains exactly the string "all".
        configurationPublisher.publish(
            mapOf(
                ConfigurationPublisher.Property.IS_TOUCHES_ENABLED to configuration.modes.contains("all")
            )
        )
    }
}
