package app.tracking.delivery

import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import app.deliveraddress.SubmitDcoState
import kotlinx.coroutines.flow.FlowCollector
import app.screen.compose.DataState
import screen.mapResource
import app.support.AppConfig
import app.support.HeaderBuilder
import app.support.TokenProvider
import text.StringJoiner

/**
 * Submits the selected UPS location for a shipment.
 * Sends the API request that matches the request type and maps the response
 * into a DCO state.
 */
class SubmitLocationCoroutine(
    val repository: DeliveryWindowRepository,
    val requestType: String,
    // Contains tracking number and selected UPS location details
    val request: SubmitDeliverToUPSLocationRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>): Unit {
        // Emit loading state before submitting request
        val initialState = SubmitDcoState(0)
        initialState.dataState = DataState.LOADING
        // Loading is emitted before the request, so collectors see it even if the call is slow or
        // fails.
        collector.emit(Resource.Loading(data = initialState))

        // Call appropriate API
        val apiResource = repository.apiClient.callApi(false) {
            val tokenData = TokenProvider.getTokenData(repository.dataStore20)
            // The header value is "<tokenType> <accessToken>". For example, type "T" and token "x"
            // give "T x".
            val authToken = StringJoiner.concat(tokenData.tokenType, " ", tokenData.accessToken)

            // Only the exact value "UR" goes to redirectToUap. Every other request type, including
            // an empty one, submits a will-call.
            if (requestType == "UR") {
                repository.apiClient.apiService.redirectToUap(
                    header = HeaderBuilder.buildHeaders(authToken),
                    trackingReference = request.trackingNumber ?: "",
                    locale = AppConfig.apiLocale,
                    request = request,
                )
            } else {
                repository.apiClient.apiService.submitWillCall(
                    header = HeaderBuilder.buildHeaders(authToken),
                    trackingReference = request.trackingNumber ?: "",
                    locale = AppConfig.apiLocale,
                    request = request,
                )
            }
        }

        // Map API result to UI state once the call completes
        val finalState = apiResource.mapResource(
            onSuccessWithData = DcoResponseMapper(apiResource, apiResource),
            onError = DcoErrorResult(apiResource, apiResource),
            onLoading = DcoLoadingResult(apiResource, apiResource),
        )

        // Without an exception, this flow emits exactly two values: the loading state, then the
        // mapped result.
        collector.emit(finalState)
    }
}
