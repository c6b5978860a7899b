/*
 * Backs the user-preferences repository with a DataStoreManager, passing enrollments,
 * configuration, session and user-preference storage to PreferenceRepository and
 * SessionIdRepository while keeping the last loaded enrollments and user preference in memory.
 * Construction starts a background load of the user preference. Until that load,
 * loadUserDataPreference or saveUserDataPreference sets the field, isLoggedIn and
 * isLoggedInMyChoice return false and savePreferences writes nothing. The fetch methods also
 * refresh the in-memory copies each time they run. Plain string entries, such as the auto promo
 * ones, are read from the first value of observeString and written with putString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.userprefs2

import app.login.session.saveUserPreferences
import app.shipping.ClaimEventHandler
import app.support.AppConfig
import app.support.PreferenceRepository
import app.support.SessionIdRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.DisplayableStrings
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Holds a DisplayableStrings value as JSON text. An empty value counts as absent.
 */
private const val KEY_AUTO_PROMO_DATA = "auto_promo_displayable_strings"
/**
 * putPromoPopupValue writes this key and loadDisplayAutoPromoCode reads it, so the two stay
 * paired.
 */
private const val KEY_PROMO_POPUP_DISPLAY = "display_auto_promo_code_popup"

class UserPrefsRepositoryImpl(ds: DataStoreManager) : UserPrefsRepository {

    val dataStore: DataStoreManager = ds
    /**
     * Replaced by both fetchEnrollments and saveEnrollments.
     */
    private var enrollments: List<GetEnrollmentsResponse> = emptyList()
    /**
     * Reading this before any assignment throws, so the login checks and savePreferences test
     * isInitialized first.
     */
    internal lateinit var userDataPreference: UserDataPreference

    /**
     * The load runs on the IO dispatcher so that construction does not wait for the store.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            val loaded = PreferenceRepository.loadUserDataPreference(dataStore)
            synchronized(this@UserPrefsRepositoryImpl) {
                // Checking under the lock stops a value already set by saveUserDataPreference from
                // being overwritten by the older stored one.
                if (!::userDataPreference.isInitialized) userDataPreference = loaded
            }
        }
    }

    override suspend fun loadEnrollments(): List<GetEnrollmentsResponse> =
        fetchEnrollments()

    override suspend fun saveEnrollments(newEnrollments: List<GetEnrollmentsResponse>) {
        // The list in memory changes first, so it holds the new list even if the store write
        // throws.
        enrollments = newEnrollments
        PreferenceRepository.getInstance().saveEnrollments(dataStore, newEnrollments)
    }

    override suspend fun savePreferences() {
        // The flag is set even when no preference is loaded and nothing is written.
        AppConfig.preferencesUpdated = true
        if (::userDataPreference.isInitialized) {
            saveUserPreferences(getUserDataPreference(), dataStore, null, ClaimEventHandler(this, 2))
        }
    }

    override suspend fun fetchUserDataPreference(): UserDataPreference =
        loadUserDataPreference()

    override suspend fun fetchConfiguration(): ConfigurationResponse =
        PreferenceRepository.getInstance().getConfiguration(dataStore)

    /** Stores the configuration answer (the start-up work saves it after applying it). */
    suspend fun saveConfiguration(configuration: ConfigurationResponse) {
        PreferenceRepository.getInstance().saveConfiguration(dataStore, configuration)
    }

    override suspend fun loadWithRequest(): Any? {
        return SessionIdRepository.load(dataStore)
    }

    override suspend fun clearStore(): Any? {
        return PreferenceRepository.getInstance().clearStore(dataStore)
    }

    /**
     * Return DisplayableStrings
     */
    override suspend fun loadAutoPromoStrings(): Any? {
        return loadAutoPromoDisplayableStrings()
    }

    /**
     * Any key can be watched here, including keys written through putValue.
     */
    override fun getPreferenceEntry(key: String): PreferenceStringFlow =
        dataStore.observeString(key)

    override suspend fun putPromoPopupValue(value: String) {
        dataStore.putString(KEY_PROMO_POPUP_DISPLAY, value)
    }

    override suspend fun putValue(key: String, value: String) {
        dataStore.putString(key, value)
    }

    override suspend fun deleteAll() {
        SessionIdRepository.deleteAll(dataStore)
    }

    override suspend fun saveUserDataPreference(userDataPreference: UserDataPreference) {
        synchronized(this) { this.userDataPreference = userDataPreference }
        PreferenceRepository.saveUserDataPreference(dataStore, getUserDataPreference())
    }

    /**
     * For example, LoggedInSocialMyChoice gives true and LoggedOut gives false. Before the field
     * is set the result is false, and the call does not wait for the init load.
     */
    override fun isLoggedInMyChoice(): Boolean =
        ::userDataPreference.isInitialized && (
                getUserDataPreference().loginStatus == LoginStatus.LoggedInMyChoice ||
                        getUserDataPreference().loginStatus == LoginStatus.LoggedInSocialMyChoice
                )

    /**
     * Every status except LoggedOut counts, so both MyChoice statuses count as logged in too.
     */
    override fun isLoggedIn(): Boolean =
        ::userDataPreference.isInitialized &&
                getUserDataPreference().loginStatus != LoginStatus.LoggedOut

    /**
     * Return the stored auto promo code.
     */
    override suspend fun getAutoPromoCode(): Any? {
        // An unset or empty entry comes back as "".
        return loadDisplayAutoPromoCode()
    }

    /**
     * Return the displayable strings used in the auto promo popup text
     */
    suspend fun loadAutoPromoDisplayableStrings(): DisplayableStrings? =
        dataStore.observeString(KEY_AUTO_PROMO_DATA)
            .firstOrNull()?.takeIf { it.isNotEmpty() }?.let {
                // Malformed JSON becomes null, just like a missing or empty entry. For example,
                // both "" and "{bad" give null.
                runCatching {
                    jacksonObjectMapper().readValue(it, DisplayableStrings::class.java)
                }.getOrNull()
            }

    /**
     * Get the promo code of the auto promo popup from preferences, or an empty string.
     */
    suspend fun loadDisplayAutoPromoCode(): String =
            dataStore.observeString(KEY_PROMO_POPUP_DISPLAY)
            .firstOrNull()?.takeIf { it.isNotEmpty() } ?: ""


    suspend fun fetchEnrollments(): List<GetEnrollmentsResponse> =
        PreferenceRepository.getInstance().loadEnrollments(dataStore).also {
            // loadEnrollments and the interface's preferenceList both pass through here, so each
            // read refreshes the list kept in memory.
            enrollments = it
        }

    suspend fun loadUserDataPreference(): UserDataPreference =
        PreferenceRepository.loadUserDataPreference(dataStore).also {
            // This replaces the preference in memory, so a later savePreferences writes this
            // loaded value.
            userDataPreference = it
        }

    fun getUserDataPreference(): UserDataPreference = userDataPreference

    /**
     * The stored membership's address as the preferences that carry no secret: its state and
     * whether its country is another than the app's, from the first stored enrollment.
     */
    fun observeNonSensitiveUserPreferences(): Flow<retrofit2.Response<NonSensitiveUserPreferences>> = flow {
        // Only the first enrollment is used. With no enrollments the address is null and both
        // fields take their defaults.
        val address = fetchEnrollments().firstOrNull()?.deliveryAddress
        // For example, a country of "ca" with AppConfig.countryCode "CA" gives false, an empty
        // country gives false, and a null state becomes "".
        emit(retrofit2.Response.success(NonSensitiveUserPreferences(address?.state.orEmpty(),
            address != null && address.country.isNotEmpty() && !address.country.equals(AppConfig.countryCode, ignoreCase = true))))
    }

    /** Whether a user is signed in, as the stored preference has it. */
    fun getLoginStatus(): Flow<Boolean> = flow { emit(fetchUserDataPreference().loginStatus != LoginStatus.LoggedOut) }

    /** Stores the user's name, password and name-and-address token on the stored preference. */
    suspend fun saveDataPreference(userId: String, password: String, nameAddressToken: String?) =
        saveUserDataPreference(fetchUserDataPreference().copy(userName = userId, password = password, addressToken = nameAddressToken.orEmpty()))

    /** Runs a compiled suspend block to its end on the calling thread and returns its result. */
    @Suppress("UNCHECKED_CAST")
    fun executeSuspendLambda(suspendLambda: SuspendLambda): Any? =
        runBlocking { (suspendLambda as suspend () -> Any?).invoke() }
}
