/*
 * Fetches shipment details for one tracking number as a cold flow. It first emits a loading
 * holder, then reads the stored token and session id and calls the shipment-detail endpoint
 * through the auth client. It then emits a holder whose dataState mirrors the returned resource.
 * Failures become an error resource instead of ending the flow.
 */
package app.shipmentdetails

import app.auth2.AuthRepository
import app.support.Logger2 as Logger
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.SessionIdRepository
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import shipment.detail.GetShippingDetailResponseData
import java.util.UUID

class ShipmentDetailsRepositoryImpl(
    private val client: AuthRepository,
    private val dataStore: DataStoreManager
) : ShipmentDetailsRepository {
    override fun fetchShipmentDetails(trackingNumber: String): Flow<Resource<DataStateHolder?>> = flow {
        var data = GetShippingDetailResponseData().apply {
            dataState = DataState.LOADING
        }
        // Collectors get a LOADING state before the token read and network call start.
        emit(Resource.Loading(data))
        var result: Resource<DataStateHolder?>? = null
        try {
            val tokenData = TokenProvider.readToken(dataStore)
            // The header value joins type and token with a space; for example, tokenType "Bearer"
            // and accessToken "abc" give "Bearer abc".
            val accessToken = "${tokenData.tokenType} ${tokenData.accessToken}"
            val idToken = SessionIdRepository.getSessionId(dataStore)
            // callApi runs the request lambda and yields a Resource; each collection sends a fresh
            // random transId header.
            val apiResponse = client.callApi {
                client.apiService.getShipmentDetail(
                    linkedMapOf(
                        "Authorization" to accessToken,
                        "id_token" to idToken,
                        "Content-Type" to "application/json",
                        "Accept" to "application/json",
                        "transactionSrc" to "MOBILE",
                        "transId" to UUID.randomUUID().toString(),
                        "trackingNumber" to trackingNumber
                    )
                )
            }
            // Wrap the response data in a state holder matching the resource state
            result = when (apiResponse) {
                is Resource.Success -> {
                    data = GetShippingDetailResponseData(apiResponse.data).apply {
                        dataState = DataState.SUCCESS
                    }
                    Resource.Success(data)
                }
                is Resource.Error -> {
                    data = GetShippingDetailResponseData(apiResponse.data).apply {
                        dataState = DataState.ERROR
                        message = apiResponse.message
                        errorCode = apiResponse.errorCode
                    }
                    // The error keeps its response code, message and error code on the resource
                    // and on the holder alike.
                    Resource.Error(apiResponse.responseCode, data, apiResponse.message, apiResponse.errorCode)
                }
                is Resource.Loading -> {
                    data = GetShippingDetailResponseData(apiResponse.data).apply {
                        dataState = DataState.LOADING
                    }
                    Resource.Loading(data)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled collector is not turned into an error
            // emission.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // result stays null on this path, so this error is the only emission after loading.
            GetShippingDetailResponseData().apply {
                dataState = DataState.ERROR
                emit(Resource.Error(data = this))
                Logger.error("Get shipping component api error", e)
            }
        }
        // Emitting outside the try keeps an exception from downstream collection out of the catch
        // above.
        result?.let { emit(it) }
    }.catch { e ->
        GetShippingDetailResponseData().apply {
            // Throwables that escape the builder outside the try, or that are not Exceptions, get
            // the same error emission and log as the inner handler.
            dataState = DataState.ERROR
            emit(Resource.Error(data = this))
            Logger.error("Get shipping component api error", e)
        }
    }
}
