/*
 * Updates the service terms and reports the outcome to a flow collector. invoke emits Loading,
 * calls the API through callApi with a bearer-style Authorization header, and maps the response
 * body with ServiceTermsResultMapper. It then emits either a Success holding the mapped result or
 * an Error carrying the response and error codes. Any exception along the way becomes a single
 * Error with code "-1" instead.
 */
package enrollment3

import app.nav.Logger2
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsAndConditionResponse
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import bradavo.ServiceTermsResultMapper

class UpdateServiceTermsFlow(
    private val repository: EnrollmentRepositoryImpl,
    private val request: UpdateServiceTermsConditionsRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource.Loading())
        // This stays null when an exception is caught, so the closing emit is skipped and the
        // collector sees only the catch block's error.
        var finalResource: Resource<Any?>? = null
        try {
            val tokenData: TokenData = TokenProvider.getTokenData(repository.dataStore)
            val token = tokenData.tokenType + " " + tokenData.accessToken

            // Call API and get raw response
            val apiResponse = repository.remote.callApi {
                repository.remote.apiService.updateTermsAndConditions(
                    headers = mutableMapOf<String, String?>(
                        "Content-Type" to "application/json",
                        "Accept" to "*/*",
                        "transactionSrc" to "MOBILE",
                        "transId" to TransIdGenerator.generateTransId(),
                        "Authorization" to token
                    ),
                    isoCountryLangCode = AppConfig.locale,
                    request = request
                )
            }

            // Map the response data to the result model
            val mapped = (apiResponse.data as UpdateServiceTermsAndConditionResponse?)?.let { ServiceTermsResultMapper.toResult(it) }

            // Only a Success keeps the mapped data. Any other Resource becomes an Error that
            // copies its responseCode and errorCode and drops the data.
            finalResource = if (apiResponse is Resource.Success) {
                Resource.Success(apiResponse.responseCode, mapped)
            } else {
                Resource.Error(apiResponse.responseCode, errorCode = apiResponse.errorCode)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // The error is emitted before logging, so the collector receives it even if logging
            // fails.
            collector.emit(Resource.Error(errorCode = "-1"))
            Logger2.d(e.getTruncatedClassName(), e)
        }
        // At most one result follows Loading, because finalResource is non-null only when the try
        // block completes.
        finalResource?.let { collector.emit(it) }
    }
}
