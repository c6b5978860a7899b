/*
 * Submits one of three shipper-initiated delivery changes for a tracking number and reports
 * progress as a flow of Resource values that wrap a ChangeDeliveryPayload. The flow first emits a
 * loading payload. It then builds the token and headers, picks the API call from the request type,
 * and maps the result through IssueTypeDispatcher or ErrorResourceBuilder. Both the inner try and
 * the flow's catch operator emit an error payload and log errorMessage. That field holds the text
 * set by the most recently chosen branch.
 */
package app.welvinix

import unnamed.PreferenceUtil
import app.auth2.AuthRepository
import app.nav.Logger2
import app.checkout.responses.ChangeDeliveryPayload
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

class WelviNixRepository(private val api: AuthRepository, private val dataStore: DataStoreManager) : CancelRequestSource {

    /**
     * This field is shared by every call on this instance. If fetching the token throws before any
     * branch runs, the log shows the previous call's text, or an empty string on the first call.
     */
    private var errorMessage = ""

    override fun cancelWelviNix(
        requestModel: WelviNixRequestModel, requestType: String, trackingNumber: String
    ): Flow<Resource<DataStateHolder>> = flow<Resource<DataStateHolder>> {
        var payload: DataStateHolder = ChangeDeliveryPayload()
        payload.dataState = DataState.LOADING
        emit(Resource.Loading(data = payload))

        try {
            // The token is the type and access token joined by a space, so type "Bearer" and token
            // "abc" give "Bearer abc".
            val token =
                TokenProvider.getTokenData(dataStore).let { "${it.tokenType} ${it.accessToken}" }

            // Only these two exact strings select their endpoints; any other value, including an
            // empty or misspelled one, goes to the change-delivery-date call.
            val result: Resource<WelviNixResponseModel> = when (requestType) {
                "SII RTS DCO" -> {
                    errorMessage = "Submit Shipper Initiated Return to Sender DCO api error"
                    api.callApi {
                        api.apiService.submitReturnToSender(
                            buildHeaders(token, trackingNumber),
                            trackingNumber,
                            requestModel
                        )
                    }
                }

                "SII DAA DCO" -> {
                    errorMessage = "Submit Shipper Initiated Deliver to Another Address DCO api error"
                    api.callApi {
                        api.apiService.updateDeliveryAddress(
                            buildHeaders(token, trackingNumber),
                            trackingNumber,
                            requestModel
                        )
                    }
                }

                else -> {
                    errorMessage = "Submit Shipper Initiated Change Delivery Date DCO api error"
                    api.callApi {
                        api.apiService.scheduleFutureDelivery(
                            buildHeaders(token, trackingNumber),
                            trackingNumber,
                            requestModel
                        )
                    }
                }
            }

            // The cast holds because payload is still the ChangeDeliveryPayload created above. The
            // Ref lets the dispatcher and builder share one mutable payload slot.
            val state = Ref.ObjectRef<ChangeDeliveryPayload?>().apply { element = payload as ChangeDeliveryPayload }
            val mappedResult = when (result) {
                is Resource.Success -> IssueTypeDispatcher(state, result, result, 0).invoke()
                is Resource.Error -> ErrorResourceBuilder(state, result, result).invoke()
                is Resource.Loading -> {
                    // A Loading result is rewrapped in a new payload built from its data, then
                    // marked LOADING again.
                    payload = ChangeDeliveryPayload(result.data)
                    payload.dataState = DataState.LOADING
                    Resource.Loading(data = payload)
                }
            }
            @Suppress("UNCHECKED_CAST")
            emit(mappedResult as Resource<DataStateHolder>)
        } catch (e: Exception) {
            e.printStackTrace()
            // A fresh payload is used, so no partial data from the loading state is reported with
            // the error.
            payload = ChangeDeliveryPayload()
            payload.dataState = DataState.ERROR
            emit(Resource.Error(null, payload))
            Logger2.logError(errorMessage, Throwable(payload.toString()))
        }
    }.catch { throwable ->
        val payload = ChangeDeliveryPayload().apply { dataState = DataState.ERROR }
        // This handles exceptions the flow's catch operator sees, and emits the same error shape
        // as the inner catch.
        emit(Resource.Error(null, payload))
        Logger2.logError(errorMessage, Throwable(payload.toString()))
    }

    /**
     * Headers keep insertion order: Authorization, Accept, Content-Type, transId, then
     * tracking_number.
     */
    private fun buildHeaders(token: String, trackingNumber: String): LinkedHashMap<String, String> {
        val headers = linkedMapOf("Authorization" to token, "Accept" to "*/*")
        headers["Content-Type"] = "application/json"
        // The map itself is passed along with the pairs, and the returned id becomes the transId
        // value.
        headers["transId"] = PreferenceUtil.putPairsAndGetId(
            "transactionSrc", "MOBILE",
            "requestType", "S",
            headers
        )
        headers["tracking_number"] = trackingNumber
        return headers
    }
}
