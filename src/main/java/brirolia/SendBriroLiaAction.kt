/*
 * Sends one request to the auth service for the given email and streams its status into a flow
 * collector. It emits Loading, reads token data, then inside callApi builds the header map and
 * calls requestPelleNor with the shared AppConfig body.
 */
package brirolia

import app.nav.Logger2
import app.support.AppConfig
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PreferenceUtil

class SendBriroLiaAction(
    private val repository: BriroLiaRepository,
    private val email: String
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        collector.emit(Resource.Loading<Any>())
        // Token lookup sits outside the try, so an exception here reaches the caller instead of
        // becoming an Error.
        val tokenData = TokenProvider.instance.getTokenData(repository.ds)

        try {
            val resource = repository.apiManager.callApi {

                val headers = LinkedHashMap<String, String>()
                AuthHeaderBuilder.appendAuthorization(
                    tokenData.tokenType,
                    " ",
                    tokenData.accessToken,
                    "Authorization",
                    headers
                )
                // Puts the platform headers into the map and returns the transaction id
                headers["transId"] = PreferenceUtil.putPairsAndGetId(
                    "PlatformType", "XK",
                    "transactionSrc", "MOBILE",
                    headers
                )
                headers["Content-Type"] = "application/json"
                headers["Accept"] = "application/json"
                // The email travels as a header, not in the request body.
                headers["email"] = email

                repository.apiManager.apiService.requestPelleNor(
                    headers = headers,
                    body = AppConfig.requestBody
                )
            }
            collector.emit(resource)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the call is emitted as an Error with code -1 before it is
            // reported.
            collector.emit(
                Resource.Error<Any>(
                    errorCode = "-1"
                )
            )
           Logger2.reportException(e.getTruncatedClassName(), e)
        }
    }
}
