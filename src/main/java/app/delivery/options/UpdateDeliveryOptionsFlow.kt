/*
 * Makes one delivery-options update call through the repository's API caller and emits its outcome
 * once to the collector. Inside the call block, it reads token data from the repository's data
 * store and fills an ordered header map with authorization, JSON content type, locale and a
 * transaction id. It then invokes the service with the request given to the constructor. The
 * returned resource is rewrapped so that success and loading results carry a
 * DeliveryOptionsUpdateState.
 */
package app.delivery.options

import app.analytics.TrackDetailsAnalytics as TrackDetailsRepository
import app.deliveryoptions.DeliveryOptionsUpdateState
import app.screen.compose.DataState
import app.support.TokenProvider
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PreferenceUtil
import java.util.LinkedHashMap

class UpdateDeliveryOptionsFlow(
    private val repository: TrackDetailsRepository,
    private val locale: String,
    private val request: UpdateDeliveryOptionsRequest
) {
    suspend fun collect(collector: FlowCollector<Resource<*>>) {
        val initialState = DeliveryOptionsUpdateState().apply {
            setDataState(DataState.LOADING)
        }

        val response = repository.apiCaller.callApi {
            // The token is read inside the call block rather than before it, so the headers use
            // whatever token data is stored when the block runs.
            val tokenData = TokenProvider.getTokenData(repository.dataStore)
            // Request headers built from the stored token
            val headers = LinkedHashMap<String, String>()
            AuthHeaderBuilder.putJoined(tokenData.tokenType, " ", tokenData.accessToken, "Authorization", headers)
            headers["Content-Type"] = "application/json"
            headers["locale"] = locale
            headers["transId"] = PreferenceUtil.putPairsAndGetId(
                "Accept", "application/json", "transactionSrc", "MOBILE", headers
            )
            // The request from the constructor is sent as-is, and LinkedHashMap keeps the headers
            // in the order they were put.
            repository.apiCaller.apiService.updateDeliveryOptions(headers, request)
        }

        // Success carries its response in a SUCCESS state, as the collector reads it; Error is
        // passed through unchanged; Loading becomes an Error that carries its response data in a
        // LOADING state.
        val result = when (response) {
            is Resource.Success -> Resource.Success(
                response.responseCode,
                DeliveryOptionsUpdateState(response.data).apply { setDataState(DataState.SUCCESS) }
            )
            is Resource.Error -> response
            is Resource.Loading -> Resource.Error(
                response.responseCode,
                DeliveryOptionsUpdateState(response.data).apply {
                    setDataState(DataState.LOADING)
                }
            )
        }

        // Each collect call emits exactly one resource, after the API call has returned.
        collector.emit(result)
    }
}
