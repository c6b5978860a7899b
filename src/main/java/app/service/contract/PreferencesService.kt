/*
 * Session-store contract for keyed preferences: two writes emit TokenData, an update emits
 * AuthorizationData and the read emits ValidationData, all wrapped in Resource.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.oauth.domain.models.ValidationData
import com.galberio.mobile.android.oauth.domain.models.AuthorizationData
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource

interface PreferencesService : UserSessionStore {
    fun savePreference(preferenceKey: String, preferenceValue: String, isEnabled: Boolean): Flow<Resource<TokenData>>
    /**
     * The flag-only form of savePreference, with no value string.
     */
    fun setPreferenceFlag(preferenceKey: String, isEnabled: Boolean): Flow<Resource<TokenData>>
    fun updatePreference(preferenceKey: String, preferenceValue: String): Flow<Resource<AuthorizationData>>
    fun getPreferences(): Flow<Resource<ValidationData>>
}
