/*
 * Declares the session storage that many services here inherit: user data preference, enrollments,
 * device token, configuration, raw string values and login checks.
 */
package app.service.contract

import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

interface UserSessionStore {

    fun getFcmTokenPreference(): PreferenceStringFlow?
    suspend fun getUserDataPreference(): UserDataPreference
    suspend fun saveUserDataPreference(userDataPreference: UserDataPreference)

    /**
     * Nullable here, though UserSessionRepository always returns a list.
     */
    suspend fun loadEnrollments(): List<GetEnrollmentsResponse>?
    suspend fun saveEnrollments(list: List<GetEnrollmentsResponse>)
    suspend fun saveFcmToken(token: String)
    suspend fun saveConfiguration(configurationResponse: ConfigurationResponse)

    suspend fun saveValue(key: String, value: String)

    suspend fun saveRecord()
    /**
     * In UserSessionRepository this observes the same raw keys that saveValue writes.
     */
    fun getPreference(key: String): PreferenceStringFlow?

    suspend fun syncUserData()

    fun isMyChoiceUser(): Boolean
    fun isLoggedIn(): Boolean
    suspend fun fetchDeviceToken(): ConfigurationResponse
}
