/*
 * Implements the device-token contract on the data store inherited from the user-session
 * repository. Loading the device token writes a consent marker, and a token preference is any key
 * exposed as an observable string. The token source emits the user's three consent flags once.
 */
package app.preferences2

import app.service.contract.ConsentRepository as DeviceTokenStore
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.flow

class ConsentRepository(private val dataStoreManager: DataStoreManager) : UserSessionRepository(dataStoreManager),
    DeviceTokenStore {

    override suspend fun loadDeviceToken()
    {
        // Stores the constant CONSENT_CHECKED under check_consent and reads no token.
        dataStoreManager.putString("check_consent", "CONSENT_CHECKED")
    }

    override fun getTokenPreference(key: String): PreferenceStringFlow {
        return dataStoreManager.observeString(key)
    }

    override fun getTokenSource() = flow {
        // The Triple order is diagnostics, analytics, research. Only one Success is emitted, with
        // no Loading before it.
        val userPreference = fetchUserPreferenceInternal()
        emit(
            Resource.Success(
                data = Triple(
                    userPreference.diagnosticsIsChecked,
                    userPreference.analyticsIsChecked,
                    userPreference.researchIsChecked
                )
            )
        )
    }


}
