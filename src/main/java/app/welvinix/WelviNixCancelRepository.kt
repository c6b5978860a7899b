/*
 * Sends a cancel-shipment call and reports progress over a cold flow: first a LOADING payload,
 * then one Resource mapped from the API outcome. It reads a token, builds headers and calls the
 * API through the auth repository. Success and error results go to the kind-0 branches of the
 * supplier classes, which fill a shared reference holding the payload. Failures become an ERROR
 * payload without a message and are logged under the tag chosen for the request type.
 */
package app.welvinix

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.support.Logger2 as Logger
import app.checkout.responses.ChangeDeliveryPayload
import app.support.TokenProvider
import unnamed.PreferenceUtil

/**
 * Cancels a delivery change request and exposes the outcome as a flow of Resource states:
 * LOADING first, then SUCCESS or ERROR.
 */
internal class WelviNixCancelRepository(
    val api: AuthRepository,
    val dataStoreManager: DataStoreManager,
) : CancelRequestFlow {

    // Error-log tag chosen from the cancel option of the request
    var logTag: String = ""

    /**
     * This narrows the interface's Flow<*> to a specific element type; nothing runs until the flow
     * is collected, and each collection repeats the whole call.
     */
    override fun cancelWelviNix(
        cancelRequest: WelviNixRequestModel, requestType: String, trackingNumber: String
    ): Flow<Resource<ChangeDeliveryPayload>> = flow {
        // The reference lets the supplier classes replace the payload that this flow then emits.
        val cancelShipmentData = Ref.ObjectRef<ChangeDeliveryPayload>()
        cancelShipmentData.element = ChangeDeliveryPayload()

        //send loading first before actual
        cancelShipmentData.element.dataState = DataState.LOADING
        emit(Resource.Loading(cancelShipmentData.element))

        try {
            // If reading the token fails, control reaches the catch below before logTag is set, so
            // that log uses the tag left from a previous call, or an empty one.
            val tokenData: TokenData = TokenProvider.reader.read(dataStoreManager)
            //build authorization token
            val accessToken = "${tokenData.tokenType} ${tokenData.accessToken}"

            // Headers go into an insertion-ordered map: Authorization and Accept come first, then
            // apply adds Content-Type, transId, tracking_number and cancelOption, and returns the
            // same map.
            val apiCall = api.callApi(
                block = {
                    val headers: MutableMap<String, String> = linkedMapOf()
                    headers["Authorization"] = accessToken
                    headers["Accept"] = "*/*"
                    api.apiService.cancelShipment(
                        headers = headers.apply {
                            this["Content-Type"] = "application/json"
                            this["transId"] = PreferenceUtil.putPairsAndGetId(
                                "transactionSrc", "MOBILE", "requestType", "S", this
                            )
                            this["tracking_number"] = trackingNumber
                            this["cancelOption"] = requestType

                        },
                        trackingId = trackingNumber,
                        body = cancelRequest
                    )
                })

            // For example, "SII RTS DCO" selects the return-to-sender tag, and any unmatched type,
            // including an empty one, falls to the intercept tag; the field is shared, so
            // concurrent collections overwrite each other's tag.
            logTag = when (requestType) {
                "SII RTS DCO" -> {
                    "Cancel Shipper Initiated Return to Sender DCO api error"
                }
                "SII DAA DCO" -> {
                    "Cancel Shipper Initiated Deliver to Another Address DCO api error"
                }
                else -> "Cancel Shipper Initiated Intercept api error"
            }

            val result = when (apiCall) {
                is Resource.Success -> {
                    SuccessResultSupplier(
                        cancelShipmentData,
                        apiCall,
                        apiCall,
                        0
                    ).invoke() as Resource<*>
                }

                is Resource.Error -> {
                    ErrorResultSupplier(
                        cancelShipmentData,
                        apiCall,
                        apiCall,
                        0
                    ).invoke() as Resource<*>
                }

                is Resource.Loading -> {

                    // A Loading result produces a second LOADING emission whose payload carries
                    // the API data.
                    val interceptInitiated =
                        (apiCall.data as WelviNixResponseModel?)
                    cancelShipmentData.element = ChangeDeliveryPayload(
                        interceptInitiated
                    )

                    cancelShipmentData.element.dataState = DataState.LOADING
                    Resource.Loading(cancelShipmentData.element)
                }
            }

            emit(result as Resource<ChangeDeliveryPayload>)

        } catch (e: Exception) {
            // The fallback payload keeps no message or error code; only the ERROR state is set.
            e.printStackTrace()
            cancelShipmentData.element = ChangeDeliveryPayload()
            cancelShipmentData.element.dataState = DataState.ERROR
            emit(Resource.Error(data = cancelShipmentData.element))
            Logger.d(logTag, Throwable(cancelShipmentData.element.toString()))
        }
    }.catch {
        // Handles throwables that escape the flow body, such as non-Exception errors or a failure
        // inside the catch block, with the same empty ERROR payload.
        var cancelShipmentData = ChangeDeliveryPayload()
        cancelShipmentData.dataState = DataState.ERROR
        emit(Resource.Error(data = cancelShipmentData))
        Logger.d(logTag, Throwable(cancelShipmentData.toString()))
    }
}
