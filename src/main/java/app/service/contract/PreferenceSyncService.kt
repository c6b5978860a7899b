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
    /**
     * The Any result leaves its type to the implementation.
     */
    suspend fun updatePreference(flag: String, key: String): Any

    suspend fun syncPreference(
        connection: String,
        userAgent: String
    ): Any

    /**
     * Each store getter may return null, so callers must handle a missing flow.
     */
    fun getPreferenceStore(): PreferenceStringFlow?
    fun getDefaultStore(): PreferenceStringFlow?
    fun getSettingsStore(): PreferenceStringFlow?
    fun getAddressStore(): PreferenceStringFlow?
    fun getProfileStore(): PreferenceStringFlow?
}
