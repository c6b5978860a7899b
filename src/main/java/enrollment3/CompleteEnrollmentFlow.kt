/*
 * Sends the complete-enrollment request and reports it to a flow collector. invoke first emits
 * Loading, then gives callApi a block that builds the headers and calls the API, and finally emits
 * the Resource that callApi returns. Nothing here catches exceptions, so any that are thrown reach
 * the caller of invoke.
 */
package enrollment3

import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class CompleteEnrollmentFlow(
    private val repository: EnrollmentRepositoryImpl,
    private val enrollmentToken: String,
    private val request: CompleteEnrollmentRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource.Loading())
        // Token data is read inside the block given to callApi, so that lookup runs as part of the
        // wrapped call.
        val response: Resource<Any?> = repository.remote.callApi {
            val tokenData: TokenData = TokenProvider.getTokenData(repository.dataStore)
            val token: String = tokenData.tokenType + " " + tokenData.accessToken
            // The Authorization value joins token type and access token with one space, e.g.
            // "Bearer" and "abc" give "Bearer abc".
            repository.remote.apiService.completeEnrollment(
                headers = mutableMapOf<String, String?>
                    (
                        "Authorization" to token,
                        "enrollmentToken" to enrollmentToken.toString(),
                        "Content-Type" to "application/json",
                        "Accept" to "*/*",
                        "transactionSrc" to "MOBILE",
                        "transId" to TransIdGenerator.generateTransId(),
                        "locale" to AppConfig.locale
                    ),
                "nameaddress",
                isoCountryLangCode = AppConfig.locale,
                request = request
            )
        }
        collector.emit(response)
    }
}
