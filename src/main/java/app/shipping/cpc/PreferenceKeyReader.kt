package app.shipping.cpc

import app.service.contract.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// Just forwards to the preferences store, no logic of its own.
class PreferenceKeyReader(private val preferences: UserSessionStore) : KeyValueSource {
    /**
     * The flow's contents are whatever the store returns for the key.
     */
    override fun invoke(key: String): Flow<String> = (preferences.getPreference(key) ?: flowOf(null)).map { it.orEmpty() }
}
