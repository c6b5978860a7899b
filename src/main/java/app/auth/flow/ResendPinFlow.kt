/*
 * Builds a cold flow that asks the auth API to resend an email verification pin. It emits Loading,
 * reads the stored token from the repository's data store, and builds JSON headers with a
 * transaction id. It then calls resendEmailPin through the client's callApi wrapper and emits the
 * wrapper's result. Nothing runs until the flow is collected, and each collection repeats the
 * whole call with a fresh transaction id.
 */
package app.auth.flow

import app.support.ApiClientFactory
import app.support.AppSessionHolder as AppContainerProvider
import app.support.NetworkAddressUtils
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.util.buildSessionData
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.model.ResendEmailVerificationPinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ResendPinFlow(
    private val repository: LoginRepository,
    private val userId: String
) {
    fun invoke(): Flow<Resource<Any?>> {
        return flow {
            emit(Resource.Loading())

            // The token is read on each collection, so the Authorization header uses whatever
            // token is stored then, as type, space, access token.
            val token = TokenProvider.tokenStoreReader.getToken(repository.dataStore)
            val headers = linkedMapOf(
                "Authorization" to "${token.tokenType} ${token.accessToken}",
                "Accept" to "application/json"
            )
            headers["transId"] = TransIdGenerator.generateTransId()
            headers["Content-Type"] = "application/json"
                headers["transactionSrc"]= "MOBILE"

            val apiResponse = repository.apiClient.callApi {
                // Session data, IP address and request are built inside the callApi block, so they
                // are gathered only when the call actually runs.
                val sessionData = buildSessionData(AppContainerProvider.getInstance().sessionValue, UpsApp.appContext)
                val ipAddress = NetworkAddressUtils.getLocalIpv4Address()
                val request = ResendEmailVerificationPinRequest(
                    ipAddress,
                    sessionData,
                    userId
                )
                repository.apiClient.apiService.resendEmailPin(
                    headers,
                    ApiClientFactory.API_VERSION,
                    request
                )
            }

            @Suppress("UNCHECKED_CAST")
            emit(apiResponse as Resource<Any?>)
        }
    }
}
