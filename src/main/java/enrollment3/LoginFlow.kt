/*
 * Runs the startup call that completes a login and streams Loading, then the startup result, to
 * the collector. Before the call it reads the stored token and session id. Unless the address flow
 * came from NEW_MEMBERSHIP, it also sets username and password login params on the remote. After
 * the call it caches or clears the auto-apply promo strings and copies feature flags into
 * AppConfig, so those values are updated before the collector sees the result.
 */
package enrollment3

import addaddress.AddAddressInitialValue
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import app.support.buildAuthHeaders
import app.support.buildLoginParams
import app.support.SessionIdRepository
import app.support.SuspendRepository
import app.support.TokenProvider
import eula.util.AutoApplyPromoUtil
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<StartupModel>>.LoginFlow(
    repository: EnrollmentRepositoryImpl,
    initialValue: AddAddressInitialValue,
    request: LoginRequest
) {
    val dataStore = repository.dataStore
    emit(Resource.Loading())
    val tokenData = TokenProvider.TokenStoreReader.read(dataStore)
    val authHeader = "${tokenData.tokenType} ${tokenData.accessToken}"
    val sessionId = SessionIdRepository.fetch(dataStore)
    // For NEW_MEMBERSHIP this flow sets no login params, so callStartup goes out with whatever
    // headers the remote already holds.
    if (initialValue.addressComeFrom != "NEW_MEMBERSHIP") {
        // Fall back to the stored credentials when the request leaves them empty.
        val userName =
            request.userName.takeIf { it.isNotEmpty() } ?: SuspendRepository.accessor.getUserPreference(
                dataStore
            ).userName
        val password =
            request.password.takeIf { it.isNotEmpty() } ?: SuspendRepository.accessor.getUserPreference(
                dataStore
            ).password
        repository.remote.setHeaders(buildLoginParams(userName, password))
    }
    val startupResult =
        repository.remote.callApi {
            buildAuthHeaders(authHeader, sessionId).let {
                repository.remote.apiService.callStartup(it)
            }
        }
    if (AutoApplyPromoUtil.isAutoApplyPromoEligible(startupResult)) {
        val data = startupResult.data?.featureFlags?.f03?.displayableStrings
        val countriesPromo = startupResult.data?.featureFlags?.f03?.autoApplyCountriesPromoCode
        AutoApplyPromoUtil.saveAutoApplyPromo(
            data,
            countriesPromo,
            repository.local
        )
    } else {
        // When the result is not eligible, any previously cached promo strings are removed so that
        // they do not outlast this login.
        dataStore.removeKey("auto_promo_displayable_strings")
    }
    startupResult.data?.featureFlags?.version?.let { AppConfig.setVersion(it) }
    // A null anywhere along the chain counts as false, so each login overwrites the previous value
    // instead of keeping it.
    AppConfig.f17Enabled.value = startupResult.data?.featureFlags?.f17 == true
    AppConfig.rewardsEnabled = startupResult.data?.isRewardsEnabled == true
    // This is assigned even when it is null, which clears any value left from an earlier startup.
    AppConfig.valroRenIntValue = startupResult.data?.valroRenIntValue
    emit(startupResult)

}
