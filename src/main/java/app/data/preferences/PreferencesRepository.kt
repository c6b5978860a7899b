package app.data.preferences

import app.auth2.AuthRepository
import app.preferences.state.PreferencesLoadingState
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The signed-in member's delivery preferences from the web service (the account screen's load):
 * each collection of [invoke] asks again, for the stored enrollment, in its delivery country's
 * locale.
 */
class PreferencesRepository(
    val authRepository: AuthRepository,
    val dataStore: DataStoreManager,
    private val preferences: UserPrefsRepositoryImpl,
) : SessionFlowSource {
    /** The enrollment's delivery country, set by [fetchTokenData] before the request is built. */
    var locale: String = ""

    override fun invoke(): Flow<Resource<PreferencesLoadingState>> = flow {
        with(PreferencesLoadFlow(this@PreferencesRepository)) { invoke() }
    }

    /**
     * Readies the request: the enrollment's delivery country (the one enrollment's, or the one
     * whose number is the stored one's; with none, the stored enrollment country, else "GB").
     */
    suspend fun fetchTokenData() {
        val enrollments = preferences.fetchEnrollments()
        val number = getEnrollmentNumber()
        locale = when {
            enrollments.size == 1 -> enrollments[0].deliveryAddress.country
            enrollments.size > 1 -> enrollments.firstOrNull { it.enrollmentNumber == number }?.deliveryAddress?.country ?: locale
            else -> preferences.loadUserDataPreference().enrollmentCountry.ifEmpty { "GB" }
        }
    }

    /** The stored address token, "" when there is none. */
    suspend fun getAddressToken(): String = preferences.loadUserDataPreference().addressToken.ifBlank { "" }

    /** The stored enrollment number, "" when there is none. */
    suspend fun getEnrollmentNumber(): String = preferences.loadUserDataPreference().enrollmentNumber.ifBlank { "" }
}
