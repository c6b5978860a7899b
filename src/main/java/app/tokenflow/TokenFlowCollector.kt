/*
 * Posts idToken to endpointPath and emits exactly one Resource into the flow. The login status
 * from user preferences selects the token data and session id, which become request headers; any
 * exception becomes an error with code "-1".
 */
package app.tokenflow

import app.nav.Logger2
import app.support.SessionIdRepository
import app.support.TokenProvider
import text.StringJoiner
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PreferenceUtil
import okhttp3.RequestBody.Companion.toRequestBody

internal class TokenFlowCollector(
    private val deps: TokenFlowDeps,
    private val endpointPath: String,
    private val idToken: String,
) {

    suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        val outcome: Resource<Any> = try {
            val dataStoreManager = deps.ds
            val userData = deps.client.loadUserDataPreference()

            // A LoggedOut status selects the unknown-user token and an empty session id; every
            // other status uses the known-user token and the stored id.
            val isUnknownUser = userData.loginStatus == LoginStatus.LoggedOut
            val tokenData = if (isUnknownUser)
                TokenProvider.getUnknownTokenData(dataStoreManager)
            else
                TokenProvider.getTokenData(dataStoreManager)
            val sessionId = if (isUnknownUser) ""
            else SessionIdRepository.readKnownIdToken(dataStoreManager)

            val result = deps.apiManager.callApi(!isUnknownUser) {
                val authToken = StringJoiner.join(tokenData.tokenType, " ", tokenData.accessToken)
                val headers = LinkedHashMap<String, String>()
                with(headers) {
                    put("Content-Type", "application/json")
                    // The id_token header is sent only when the session id is non-empty, so
                    // logged-out users and empty stored ids omit it.
                    if (sessionId.isNotEmpty()) put("id_token", sessionId)
                    put("Authorization", authToken)
                    put("transId", PreferenceUtil.putPairsAndGetId("Accept", "*/*", "transactionSrc", "MOBILE", this))
                    put("appversion", "10.33.1.9")
                }
                // No media type is attached to the body itself; the JSON content type is sent only
                // through the header map.
                val requestBody = idToken.toRequestBody(null)
                deps.apiManager.apiService.sendC360Event(endpointPath, headers, requestBody)
            }
            result
        } catch (e: Exception) {
            Logger2.reportException(
                "C360EventCollection Error",
                e
            )
            // Unlike CollectionErrorHandler, this error carries no message, only the "-1" code.
            Resource.Error<Any>(null, null, null, "-1")
        }
        collector.emit(outcome)
    }

}
