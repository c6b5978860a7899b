/*
 * Collector that turns each emitted preference string into AppConfig.preferenceFlagEnabled; only
 * the exact text "enabled" gives true, and null or any other text gives false.
 */
package app.settings

import kotlinx.coroutines.flow.FlowCollector

import app.support.AppConfig

class FlagSetter : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        AppConfig.preferenceFlagEnabled.value = value == "enabled"
    }

    companion object {
        /**
         * It holds no state, so one shared instance serves every collection.
         */
        val instance = FlagSetter()
    }
}
