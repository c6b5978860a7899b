package app.service.contract

import app.oauth.AuthFlowFactory
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import kotlinx.coroutines.flow.Flow

interface PreferenceSyncService : UserSessionStore {
    /**
     * Sends only the settings map, without the properties that submitSettings also takes.
     */
    fun submitSettingsOnly(request: LinkedHashMap<*, *>): Flow<*>
    fun submitSettings(
        properties: Map<*, *>,
        settingValue: LinkedHashMap<*, *>,
        boolean: Boolean
    ): Flow<*>
    fun submitPreference(request: AuthFlowFactory): Flow<*>

    /** The configuration call with these [headers]: Loading, then its result. */
    fun getStartupData(headers: LinkedHashMap<String, String>): Flow<*>

    /** The stored token of the signed-in or logged-out user. */
    suspend fun getAuthToken(): Any
    /**
     * The Any result leaves its type to the implementation.
     */
    suspend fun updatePreference(flag: String, key: String): Any

    suspend fun syncPreference(
        connection: String,
        userAgent: String
    ): Any

    /**
     * The stored start-up preferences, each following its changes.
     */
    fun getPreferenceStore(): PreferenceStringFlow
    fun getDefaultStore(): PreferenceStringFlow
    fun getSettingsStore(): PreferenceStringFlow
    fun getAddressStore(): PreferenceStringFlow
    fun getProfileStore(): PreferenceStringFlow
}
