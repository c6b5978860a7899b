/*
 * Applies FlagSetter's rule to AppConfig.profileFlagEnabled: exact "enabled" gives true, and null
 * or any other text false; the stateless instance is shared.
 */
package app.settings

import kotlinx.coroutines.flow.FlowCollector

import app.support.AppConfig

class SecondFlagSetter : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        AppConfig.profileFlagEnabled.value = value == "enabled"
    }

    companion object {
        val instance = SecondFlagSetter()
    }
}
