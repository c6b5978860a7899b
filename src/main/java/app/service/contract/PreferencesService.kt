package app.service.contract

import kotlinx.coroutines.flow.Flow as f0_2
import kotlinx.coroutines.flow.Flow as s_2
import com.galberio.mobile.android.oauth.domain.models.ValidationData
import com.galberio.mobile.android.oauth.domain.models.AuthorizationData
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource

interface PreferencesService : UserSessionStore {
    /**
     * Setting the flag alone uses setPreferenceFlag.
     */
    fun savePreference(preferenceKey: String, preferenceValue: String, isEnabled: Boolean): f0_2<Resource<TokenData>>
    fun setPreferenceFlag(preferenceKey: String, isEnabled: Boolean): f0_2<Resource<TokenData>>
    fun updatePreference(preferenceKey: String, preferenceValue: String): s_2<Resource<AuthorizationData>>
    fun getPreferences(): s_2<Resource<ValidationData>>
}
