/*
 * Cancels a shipment as a cold flow that first emits a loading result, then runs the authorized
 * cancel call and emits one final result for each collection. Success and error responses go
 * through their mappers, and a still-loading response becomes an error. Any exception inside the
 * call is logged and turned into an error whose data is marked ERROR. The outer catch covers
 * throwables the inner try misses, so collectors get an error result instead of a failure.
 */
package app.cancelshipment

import app.auth2.AuthRepository
import app.nav.Logger2 as TraceLogger
import app.screen.compose.DataState
import app.service.contract.SessionDataStoreRepository
import app.support.AppConfig
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData
import com.galberio.mobile.android.payment.shipping.label.data.VoidShipmentResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The data store is passed to the base class and also kept here, where the token is read from it
 * for each call.
 */
class CancelShipmentRepository(
    private val api: AuthRepository,
    private val ds: DataStoreManager
) : SessionDataStoreRepository(ds), CancelShipmentSource {

    override fun cancelShipment(
        cancelShipmentRequest: CancelShipmentRequest
    ): Flow<Resource<CancelShipmentResponseData>> {
        return flow<Resource<CancelShipmentResponseData>> {
            // The loading placeholder is an empty response object that carries only its state.
            val initialData = CancelShipmentResponseData().apply {
                dataState = DataState.LOADING
            }
            emit(
                Resource.Loading(
                    data = initialData
                )
            )
            val outcome: Resource<CancelShipmentResponseData> = try {
                val result = this@CancelShipmentRepository.api.callApi(false) {
                    // The token is read inside the call block, so each call uses the token stored
                    // at that moment; the header joins type and value with a space, so type Bearer
                    // and token abc give "Bearer abc".
                    val token = TokenProvider.TokenStoreReader.getToken(ds)
                    val authorizationHeader = token.tokenType + " " + token.accessToken
                    api.apiService.cancelVoidShipment(
                        headers = mapOf(
                            "Authorization" to authorizationHeader,
                            "Content-Type" to "application/json",
                            "Accept" to "*/*",
                            "transactionSrc" to "MOBILE",
                            "transId" to cancelShipmentRequest.transactionId,
                            "locale" to AppConfig.locale,
                            "X-UPSCPC-REST-App-Id" to "YOUR_APP_ID"
                        ),
                        shipmentIdNumber = cancelShipmentRequest.shipmentIdNumber
                    )
                }

                val data = when (result) {
                    is Resource.Success -> CancelShipmentResultMapper(result, result).invoke()

                    is Resource.Error -> {
                        CancelShipmentErrorMapper(
                            result,
                            result
                        ).invoke()
                    }

                    // A still-loading result is reported as an error carrying the response data
                    is Resource.Loading -> Resource.Error(
                        result.responseCode,
                        CancelShipmentResponseData(
                            result.data as VoidShipmentResponse?
                        ).apply {
                            dataState = DataState.LOADING
                        }
                    )
                }
                // The value of the when is cast to the flow's element type before it becomes the
                // outcome.
                data as Resource<CancelShipmentResponseData>

            } catch (ex: Exception) {
                TraceLogger.debug(
                    ex.getTruncatedClassName(),
                    ex
                )
                // An exception here emits an error instead of ending the flow, so collectors still
                // get a final result after the loading one.
                Resource.Error(
                    data = CancelShipmentResponseData().apply {
                        dataState = DataState.ERROR
                    }
                )
            }
            emit(outcome)
        }.catch { throwable ->
            emit(
                Resource.Error(
                    data = CancelShipmentResponseData().apply {
                        dataState = DataState.ERROR
                    }
                )
            )
            TraceLogger.debug(
                throwable.getTruncatedClassName(),
                throwable
            )
        }
    }
}
