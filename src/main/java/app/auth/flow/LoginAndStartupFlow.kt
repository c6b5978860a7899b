/*
 * Logs in and fetches startup configuration, emitting a loading state and then the startup result.
 * A stored token and session id build the request headers. Credentials come from the request, or
 * from stored user preferences when a field is empty, and are set on the API before the startup
 * call. The result then decides whether auto-apply promo data is saved or cleared, and it updates
 * AppConfig's version, state, rewards flag and valroRenIntValue.
 */
package app.auth.flow

import eula.util.AutoApplyPromoUtil
import app.support.AppConfig
import app.support.SessionIdRepository
import app.support.SessionUtil
import app.support.SuspendRepository
import app.support.TokenProvider
import text.StringJoiner
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoginAndStartupFlow(
    private val repository: SignupRepository,
    private val request: LoginRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<StartupModel>>) {
        val api = repository.api
        val store = repository.dataStore39

        collector.emit(Resource.Loading())

        // token loading
        val tokenPair: TokenData = TokenProvider.getToken(store)
        val tokenStr = StringJoiner.join(
            tokenPair.tokenType,
            " ",
            tokenPair.accessToken
        )
        val sessionId = SessionIdRepository.getSessionId(store)

        val headers: Map<String, String> = SessionUtil.createHeader(tokenStr, sessionId)

        // Each empty field reads the stored preference on its own, so blank username and password
        // cause two preference reads.
        val userName =
            request.userName.ifEmpty { SuspendRepository.getUserPreference(store).userName }
        val password =
            request.password.ifEmpty { SuspendRepository.getUserPreference(store).password }

        api.setHeaders(SessionUtil.createCredentials(userName, password))

        val result: Resource<StartupModel> = api.callApi(false) {
            api.api.callStartup(headers)
        }

        // Eligible promo data is saved to sessionStore. Otherwise only the displayable-strings key
        // is removed, and it is removed from dataStore39, not sessionStore.
        if (AutoApplyPromoUtil.isAutoApplyPromoEligible(result)) {
            val displayableStrings = result.data?.featureFlags?.f03?.displayableStrings
            val autoApplyCountriesPromoCode =
                result.data?.featureFlags?.f03?.autoApplyCountriesPromoCode
            AutoApplyPromoUtil.saveAutoApplyPromo(
                displayableStrings,
                autoApplyCountriesPromoCode,
                repository.sessionStore
            )

        } else {
            store.removeKey("auto_promo_displayable_strings")
        }

        // config
        result.data?.featureFlags?.version?.let {
            AppConfig.setVersion(it)
        }
        // Missing data defaults the state and rewards flags to false, and valroRenIntValue to
        // null.
        AppConfig.state.value = result.data?.featureFlags?.f17 ?: false
        AppConfig.rewardsEnabled = result.data?.isRewardsEnabled ?: false
        AppConfig.valroRenIntValue = result.data?.valroRenIntValue

        collector.emit(result)
    }
}
