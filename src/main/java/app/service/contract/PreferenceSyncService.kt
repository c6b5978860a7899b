package app.service.contract

import app.oauth.AuthFlowFactory
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import kotlinx.coroutines.flow.Flow as Flow2
import kotlinx.coroutines.flow.Flow as FlowBuilder

interface PreferenceSyncService : UserSessionStore {
    /**
     * Sends only the settings map, without the properties that submitSettings also takes.
     */
    fun submitSettingsOnly(request: LinkedHashMap<*, *>): Flow2<*>
    fun submitSettings(
        properties: Map<*, *>,
        settingValue: LinkedHashMap<*, *>,
        boolean: Boolean
    ): Flow2<*>
    fun submitPreference(request: AuthFlowFactory): FlowBuilder<*>

    /** The configuration call with these [headers]: Loading, then its result. */
    fun getStartupData(headers: LinkedHashMap<String, String>): Flow2<*>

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
