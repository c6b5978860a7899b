package app.preferences2

import app.auth2.AuthRepository
import app.oauth.AuthFlowFactory
import app.service.contract.PreferenceSyncService
import app.service.contract.UserSessionRepository
import app.support.TokenProvider
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The start-up repository: the configuration and start-up calls on the API manager, the token of
 * a logged-out start, and the start-up preferences (terms, consent and feature flags) in the data
 * store. A failed call ends its flow with an error resource.
 */
class PreferenceRepository(
    val apiService: AuthRepository,
    val dataStoreManager: DataStoreManager,
    val pkceHelper: UserPrefsRepositoryImpl,
) : UserSessionRepository(dataStoreManager), PreferenceSyncService {

    override fun submitSettingsOnly(request: LinkedHashMap<*, *>): Flow<*> =
        submitSettings(emptyMap<String, String>(), request, false)

    @Suppress("UNCHECKED_CAST")
    override fun submitSettings(properties: Map<*, *>, settingValue: LinkedHashMap<*, *>, boolean: Boolean): Flow<*> =
        flow<Resource<StartupModel>> {
            CapabilityUsageLoader(this@PreferenceRepository, boolean, properties as Map<String, String>, settingValue as LinkedHashMap<String, String>)(this)
        }.catch { ThrowableToErrorLambda<StartupModel>()(this, it) }

    override fun submitPreference(request: AuthFlowFactory): Flow<*> =
        flow<Resource<String>> { TokenCollector(request)(this) }.catch { ThrowableToErrorFlowLambda()(this, it) }

    override fun getStartupData(headers: LinkedHashMap<String, String>): Flow<*> = LoadingResourceFlow(this, headers).load()

    override suspend fun updatePreference(flag: String, key: String): Any {
        dataStoreManager.putString(flag, key)
        return key
    }

    override suspend fun syncPreference(connection: String, userAgent: String): Any = updatePreference(connection, userAgent)

    override suspend fun getAuthToken(): TokenData = TokenProvider.readToken(dataStoreManager)

    /** The schedule-pickup flag ("enabled" / "disabled"). */
    override fun getPreferenceStore(): PreferenceStringFlow = dataStoreManager.observeString("PREFERENCE_SCHEDULE_PICKUP")

    /** The analytics flag ("enabled" / "disabled"). */
    override fun getDefaultStore(): PreferenceStringFlow = dataStoreManager.observeString("PREFERENCE_TEALIUM")

    /** "CHECKED" once the user agreement was accepted. */
    override fun getSettingsStore(): PreferenceStringFlow = dataStoreManager.observeString("check_user_terms")

    /** "CONSENT_CHECKED" once the consent choices were saved. */
    override fun getAddressStore(): PreferenceStringFlow = dataStoreManager.observeString("check_consent")

    /** The session-recording flag ("enabled" / "disabled"). */
    override fun getProfileStore(): PreferenceStringFlow = dataStoreManager.observeString("PREFERENCE_FULL_STORY")
}
