/*
 * Keeps the user's session in memory and mirrors it to a DataStoreManager: the user data
 * preference and enrollment list are held as fields and written through, while tokens,
 * configuration and loose values go straight to the store. Construction starts a background load
 * of the stored preference, so the field can stay unset for a while; until then the login checks
 * answer false and syncUserData skips its save. SessionUpdateHandler in mode 0 writes back into
 * this class during syncUserData.
 */
package app.service.contract

import app.login.session.saveUserPreferences
import app.support.Checkbox
import app.support.SuspendRepository as InMemoryMarketingCache
import app.support.PaletteSerializer
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class UserSessionRepository(
    private val ds: DataStoreManager
) : UserSessionStore {
    /**
     * Starts empty and is replaced whole by loadEnrollments or saveEnrollments; construction does
     * not read it from storage.
     */
    var enrollments: List<GetEnrollmentsResponse> = emptyList()
    /**
     * Set by the start-up load, fetchUserPreferenceInternal, saveUserDataPreference or
     * SessionUpdateHandler; reading it earlier throws, so the checks below test isInitialized
     * first.
     */
    lateinit var userDataPreference: UserDataPreference

    init {
        // Runs on the IO dispatcher in a new scope, so the constructor returns before the stored
        // preference is read.
        CoroutineScope(Dispatchers.IO).launch {
            val loaded = InMemoryMarketingCache.loadUserPreference(ds)
            synchronized(this@UserSessionRepository) {
                // A preference saved while this load ran wins: if saveUserDataPreference stores
                // user B before the load returns stored user A, B is kept.
                if (!this@UserSessionRepository::userDataPreference.isInitialized) {
                    userDataPreference = loaded
                }
            }
        }
    }

    /**
     * Replaces the in-memory list with the stored one and returns it.
     */
    final override suspend fun loadEnrollments(): List<GetEnrollmentsResponse> {
        enrollments = InMemoryMarketingCache.marketingPreferences.getEnrollments(ds)
        return enrollments
    }

    /**
     * Memory is updated before the store write, so the field shows the new list while the write is
     * suspended.
     */
    final override suspend fun saveEnrollments(enrollments: List<GetEnrollmentsResponse>) {
        this.enrollments = enrollments
        InMemoryMarketingCache.marketingPreferences.saveEnrollments(ds, enrollments)
    }

    override suspend fun getUserDataPreference(): UserDataPreference = fetchUserPreferenceInternal()

    /** The preference held in memory; it throws until one was loaded or saved. */
    fun requireUserDataPreference(): UserDataPreference = userDataPreference

    /** Loads the stored preference into userDataPreference; overrides of getUserDataPreference use it too. */
    suspend fun fetchUserPreferenceInternal(): UserDataPreference {
        // Overwrites the field with the stored value on every call, dropping any in-memory change
        // not yet saved.
        userDataPreference = InMemoryMarketingCache.loadUserPreference(ds)
        return userDataPreference
    }

    companion object {
        suspend fun fetchUserPreferenceInternal(repository: UserSessionRepository): UserDataPreference =
            repository.fetchUserPreferenceInternal()
    }


    override suspend fun saveUserDataPreference(userDataPreference: UserDataPreference) {
        // The lock covers only the assignment, because a suspending call is not allowed inside a
        // synchronized block; the store write follows it.
        synchronized(this) {
            this.userDataPreference = userDataPreference
        }
        InMemoryMarketingCache.saveUserPreference(ds, userDataPreference)
    }

    /**
     * Uses the same key as saveFcmToken; the two must stay equal for this stream to see saved
     * tokens.
     */
    final override fun getFcmTokenPreference(): PreferenceStringFlow? {
        return ds.observeString(
            "fcm_token_preference")
    }

    final override suspend fun saveFcmToken(token: String) {
        ds.putString(
            "fcm_token_preference",
            token
        )
    }

    final override suspend fun saveConfiguration(configurationResponse: ConfigurationResponse) {
        InMemoryMarketingCache.marketingPreferences.saveConfiguration(
            ds, configurationResponse
        )
    }

    /**
     * Writes under the caller's key as given; getPreference observes the same raw keys.
     */
    final override suspend fun saveValue(key: String, value: String) {
        ds.putString(key, value)
    }

    final override suspend fun saveRecord() {
        Checkbox.preferenceReader.save(ds)
    }

    final override fun getPreference(key: String): PreferenceStringFlow? {
        return ds.observeString(key)
    }

    // Both checks report false until the user data preference has been loaded.
    final override fun isMyChoiceUser(): Boolean {
        return (if (this::userDataPreference.isInitialized) null else false)
            ?: (userDataPreference.loginStatus == LoginStatus.LoggedInMyChoice || userDataPreference.loginStatus == LoginStatus.LoggedInSocialMyChoice)
    }

    final override fun isLoggedIn(): Boolean {
        return (if (this::userDataPreference.isInitialized) null else false)
            ?: (userDataPreference.loginStatus != LoginStatus.LoggedOut)
    }

    /**
     * Reads the configuration through marketingPreferences, the same object saveConfiguration
     * writes through.
     */
    final override suspend fun fetchDeviceToken(): ConfigurationResponse {
        return InMemoryMarketingCache.marketingPreferences.getConfiguration(ds)
    }

    final override suspend fun syncUserData() {

        try {
            // The pending flag is set even when the save below is skipped or throws.
            if (PaletteSerializer.isRefreshEnabled) {
                PaletteSerializer.isRefreshPending = true
            }

            if (this::userDataPreference.isInitialized) {

                // Passes itself with mode 0 so the handler can cast it back and store the
                // UserDataPreference it receives.
                saveUserPreferences(userDataPreference, ds, null, SessionUpdateHandler(this, 0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after the printed trace keeps the failure visible to callers.
            throw e
        }
    }
}
