package app.service.contract

import kotlinx.coroutines.flow.Flow as f0_2
import kotlinx.coroutines.flow.Flow as s_2

interface PreferencesService : UserSessionStore {
    /**
     * Setting the flag alone uses setPreferenceFlag.
     */
    fun savePreference(preferenceKey: String, preferenceValue: String, isEnabled: Boolean): f0_2<*>
    fun setPreferenceFlag(preferenceKey: String, isEnabled: Boolean): f0_2<*>
    fun updatePreference(preferenceKey: String, preferenceValue: String): s_2<*>
    fun getPreferences(): s_2<*>
}
