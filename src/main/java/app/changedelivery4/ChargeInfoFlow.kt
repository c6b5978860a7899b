/*
 * Runs one charge-info request for a caller's flow: it emits a loading state, calls the API
 * through the repository's AuthRepository with headers built from the stored token, then emits the
 * mapped result. If anything throws, it emits an error state instead. The repository supplies both
 * the API client and the data store the token is read from.
 */
package app.changedelivery4

import app.account.flows.ChargeInfoResultProvider
import app.chargeinfo.ChargeInfoState
import app.home.ResourceMappingLambda
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Invoke charge info end point call
 * Prepares & send charge info state in case of
 * loading, success & error
 */
class ChargeInfoFlow(
    private val repository: BaseAddressRepository,
    private val request: GetChargeInfoRequest,
    private val transactionId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        val chargeInfoState = ChargeInfoState().apply {
            dataState = DataState.LOADING
        }
        collector.emit(Resource.Loading(chargeInfoState))
        try {
            val response = repository.api.callApi {
                // The token is read inside the API block, so it is fetched each time the block
                // runs.
                val authData = TokenProvider.getData(dataStore = repository.ds)
                repository.api.apiService.getChargeInfo(
                    mutableMapOf(
                        "Content-Type" to "application/json",
                        "Accept" to "*/*"
                    ).apply {
                        put("transactionSrc", "MOBILE")
                        // A new transaction id is made for each call, separate from the
                        // transactionId argument passed next to the headers.
                        put(
                            "transId",
                            TransIdGenerator.generateTransId()
                        )
                        // A null or blank inquiryType falls back to M: " " sends M, while X is
                        // sent unchanged.
                        put(
                            "inquiryType",
                            request.inquiryType?.takeIf { it.isNotBlank() } ?: "M"
                        )
                        // Token type and access token are joined by one space, so type Bearer and
                        // token abc give "Bearer abc".
                        put(
                            "Authorization",
                            "${authData.tokenType} ${authData.accessToken}"
                        )
                    }, transactionId, request
                )
            }
            // Success and Error results go to the mapping objects, and each result is cast back to
            // Resource before it is emitted.
            val newState: Resource<*> = when (response) {
                is Resource.Success -> ResourceMappingLambda(3, response, response).invoke() as Resource<*>
                is Resource.Error -> ChargeInfoResultProvider(2, response, response).invoke() as Resource<*>
                is Resource.Loading -> {
                    ChargeInfoState(
                        response = response.data
                    ).apply {
                        dataState = DataState.LOADING
                    }
                    Resource.Error(data = chargeInfoState)
                }
            }
            collector.emit(newState)
        } catch (e: Exception) {
            // Any exception from the call or the mapping ends in an ERROR state, which is emitted
            // before the exception is logged.
            val response = ChargeInfoState().apply {
                dataState = DataState.ERROR
            }
            collector.emit(Resource.Error(data = response))
            Logger2.d(e.getTruncatedClassName(), e)
        }
    }
}
