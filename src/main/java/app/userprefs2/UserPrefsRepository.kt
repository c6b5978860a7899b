package app.userprefs2

import com.galberio.mobile.android.configuration.ProfileConfiguration
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

interface UserPrefsRepository {

    /**
     * Returns the stored enrollments and makes them the current cached list.
     */
    suspend fun loadEnrollments(): List<GetEnrollmentsResponse>

    suspend fun saveEnrollments(newEnrollments: List<GetEnrollmentsResponse>)

    suspend fun savePreferences()

    /**
     * Reloads the preference from storage and makes it the current one.
     */
    suspend fun fetchUserDataPreference(): UserDataPreference

    /** The stored configuration answer (an empty one before the start-up work has saved it). */
    suspend fun fetchConfiguration(): ConfigurationResponse

    suspend fun loadWithRequest(): Any?

    suspend fun clearStore(): Any?

    /**
     * Return DisplayableStrings
     */
    suspend fun loadAutoPromoStrings(): Any?

    /**
     * Return the stored auto promo code.
     */
    suspend fun getAutoPromoCode(): Any?

    fun getPreferenceEntry(key: String): PreferenceStringFlow

    /**
     * Stores under a fixed popup key; getAutoPromoCode reads the same key.
     */
    suspend fun putPromoPopupValue(value: String)
    suspend fun putValue(key: String, value: String)

    suspend fun deleteAll()

    suspend fun saveUserDataPreference( userDataPreference: UserDataPreference)

    /**
     * False until a user data preference has been loaded or saved.
     */
    fun isLoggedInMyChoice(): Boolean

    /**
     * False until a user data preference has been loaded or saved.
     */
    fun isLoggedIn(): Boolean

    /** The stored configuration's profile section, read when a collector starts. */
    val profileObserver: Flow<ProfileConfiguration?> get() = flow { emit(fetchConfiguration().profile) }

    /** Loads the stored enrollments again (what preferenceList gives). */
    suspend fun fetchPreferenceList() {
        loadEnrollments()
    }

    /**
     * The stored enrollments in their preferences' form: number, status and delivery address, the
     * parts the onboarding reads.
     */
    val preferenceList: Flow<List<PreferencesDataModel>> get() = flow {
        emit(loadEnrollments().map { enrollment ->
            PreferencesDataModel(getEnrollmentsInfoResponse = GetEnrollmentsInfoResponse(
                enrollmentNumber = enrollment.enrollmentNumber,
                enrollmentStatus = enrollment.enrollmentStatus,
                deliveryAddress = DeliveryAddress(addressLine1 = enrollment.deliveryAddress.addressLine1),
            ))
        })
    }
}
