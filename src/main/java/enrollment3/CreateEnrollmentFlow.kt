/*
 * Sends the create-enrollment request and reports it to a flow collector. invoke emits Loading,
 * then builds the Authorization header from stored token data. It then calls the API through the
 * repository's callApi, passing a fresh transaction id, the app locale and a fixed platform type,
 * and emits the Resource that callApi returns.
 */
package enrollment3

import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class CreateEnrollmentFlow(
    private val repository: EnrollmentRepositoryImpl,
    private val request: CreateEnrollmentRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource.Loading())
        // The token is read before callApi runs, so an exception from this lookup leaves invoke
        // after Loading has been emitted.
        val tokenData: TokenData = TokenProvider.getTokenData(repository.dataStore)
        val token = tokenData.tokenType + " " + tokenData.accessToken
        val response: Resource<Any?> = repository.remote.callApi {
            // Each invocation generates a new transId, so repeated calls never share one.
            repository.remote.apiService.createEnrollment(
                headers = mutableMapOf<String, String?>
            (
                "Authorization" to token,
                "Content-Type" to "application/json",
                "Accept" to "*/*",
                "transactionSrc" to "MOBILE",
                "transId" to TransIdGenerator.generateTransId(),
                "locale" to AppConfig.locale,
                "PlatformType" to "XK"
            ),
            "dual",
            isoCountryLangCode = AppConfig.locale,
            request = this.request
            )
        }
        collector.emit(response)
    }
}
