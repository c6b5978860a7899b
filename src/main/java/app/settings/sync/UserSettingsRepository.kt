/*
 * Stores consent-related strings under fixed keys in the injected DataStoreManager and reads one
 * of those keys back as a Flow. saveConsent and getConsentSource use the same key, so a saved
 * value shows up in that flow. Fetching consent runs the inherited syncUserData.
 */
package app.settings.sync

import app.service.contract.MarketingConsentService
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserSettingsRepository(
    private val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), MarketingConsentService {

    /**
     * Returns nothing; it only triggers the parent's user data sync.
     */
    override suspend fun getConsent() {
        syncUserData()
    }

    override suspend fun saveConsent(value: String) {
        dataStore.putString(
            "Ups_store_dev_enable",
            value
        )
    }

    override fun getConsentSource(): Flow<String?> = flow {
        dataStore.observeString("Ups_store_dev_enable").collect { emit(it) }
    }


    /**
     * The value is written before the cache keys are removed, and it is written even when
     * isEnabled is false.
     */
    override suspend fun updateConsent(key: String, value: String, isEnabled: Boolean) {
        dataStore.putString(key,value)

        // Enabling drops the cached user data so it is loaded again
        if (isEnabled)
        {
            dataStore.removeKey("access_license")
            dataStore.removeKey("user_preference")
            dataStore.removeKey("enrollments_response")
            dataStore.removeKey("check_user_terms")
        }
    }

    /**
     * Uses a different key from saveConsent, so this value never reaches getConsentSource.
     */
    override suspend fun submitConsent(value: String) {
        dataStore.putString(
            "vaenv",
            value
        )
    }

}
