/*
 * Performs one payment-methods fetch and emits its states into a flow collector. fetch emits
 * LOADING, runs PaymentMethodRequestLambda through AuthRepository.callApi, and then emits one more
 * resource chosen by the Resource variant, built by the success or error mapper. The nested
 * request lambda reads the stored token from the repository's DataStoreManager, builds the request
 * headers and calls getPaymentMethods for the given country. Exceptions are logged and rethrown
 * for the caller's catch to handle.
 */
package app.payment2

import logging.ErrorLogger as Logger4
import paymentmethods.PaymentMethodsResponse
import app.screen.compose.DataState
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class PaymentMethodFetchLambda(
    private val repository: PaymentMethodRepository2,
    private val country: String,
) {
    suspend fun fetch(collector: FlowCollector<Resource<PaymentMethodsResponse?>>) {
        val result = PaymentMethodsResponse()
        result.dataState = DataState.LOADING
        collector.emit(Resource.Loading(data = result))
        try {
            val apiResult = repository.api.callApi<GetPaymentMethodResponse>(block = PaymentMethodRequestLambda(repository, country))

            collector.emit(when (apiResult) {
                // 1. LOADING STATE
                is Resource.Loading -> {
                    // Wrap the intermediate data in an ERROR resource whose data stays marked as LOADING
                    val data = PaymentMethodsResponse(apiResult.data)
                    data.dataState = DataState.LOADING
                    Resource.Error(data = data)
                }

                // 2. SUCCESS STATE
                is Resource.Success -> {
                    PaymentMethodSuccessMapper(resource = apiResult, result = result, apiResult = apiResult)()
                }

                // 3. ERROR STATE
                is Resource.Error -> {
                    PaymentMethodErrorMapper(resource = apiResult, apiResult = apiResult)()
                }
            })
        } catch (e: Exception) {
            Logger4.d(e.getTruncatedClassName(), e)
            // Rethrown so that PaymentMethodErrorHandler, attached by the repository's catch,
            // emits the ERROR state.
            throw e
        }
    }

    /**
     * Suspend function handed to callApi; each invocation reads the token again and generates a
     * new transId.
     */
    internal class PaymentMethodRequestLambda(
        private val repository: PaymentMethodRepository2,
        private val country: String,
    ) : suspend () -> Response<GetPaymentMethodResponse> {
        override suspend fun invoke(): Response<GetPaymentMethodResponse> {
            val tokenStoreReader = TokenProvider.TokenStoreReader
            val tokenEntity = tokenStoreReader.readToken(dataStore = repository.ds)
            val apiService = repository.api.apiService
            // Joins the token type and access token with one space, e.g. type Bearer with token
            // abc gives "Bearer abc".
            val authHeader = "${tokenEntity.tokenType} ${tokenEntity.accessToken}"
            val headersMap = mutableMapOf(
                "Content-Type" to "application/json",
                "Accept" to "*/*",
                "transactionSrc" to "MOBILE",
                "transId" to TransIdGenerator.generateTransId(),
                "inquiryType" to "M",
                "Authorization" to authHeader,
                "X-UPSCPC-REST-App-Id" to "YOUR_APP_ID",
                "username" to "username"
            )
            return apiService.getPaymentMethods(headers = headersMap, countryCode = country)
        }
    }
}
