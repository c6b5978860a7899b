/*
 * Builds a flow that reports a delivery-cancel request for one tracking number. It first emits a
 * loading view state. It then runs the request through the auth repository with bearer and
 * transaction headers and maps the outcome into a view state. Success and error results each go
 * through their own mapper, and a loading result is wrapped around its response or an empty one.
 * Exceptions thrown upstream are caught and turned into an error state with a bare view state.
 */
package app.cancel.delivery

import app.auth2.AuthRepository
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TokenProvider
import app.ui.delivery.ResourceMappingAction
import cancelDelivery.CancelDeliveryViewState
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

class CancelDeliveryRepositoryImpl(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
) : CancelDeliveryApi {
    override fun getDeliveryStatusFlow(trackingNumber: String): Flow<Resource<CancelDeliveryViewState>> {
        return flow {
            emit(
                Resource.Loading(
                    CancelDeliveryViewState().apply { dataState = DataState.LOADING }
                )
            )
            // The lambda runs inside callCancelDeliveryApi, so the token is read and the headers
            // are rebuilt each time the request is made. The Authorization value joins the token
            // type and access token with one space, so type X and token Y give "X Y".
            val resource = api.callCancelDeliveryApi(false) {
                val tokenData = TokenProvider.TokenStoreReader.getToken(dataStore)
                val bearerToken =
                    "${tokenData.tokenType} ${tokenData.accessToken}"
                val headers = hashMapOf("Authorization" to bearerToken, "Accept" to "*/*")
                headers["Content-Type"] = "application/json"
                headers["transId"] =
                    PreferenceUtil.putPairsAndGetId("transactionSrc", "MOBILE", "inquiryType", "M", headers)
                api.service.cancelDeliveryWindow(
                    headers,
                    trackingNumber,
                    AppConfig.cancelDeliveryUrl
                )
            }
            val mapper = CancelDeliveryResultProvider(resource, resource)
            val mappingAction = ResourceMappingAction(1, resource, resource)
            val finalResource: Resource<CancelDeliveryViewState> = when (resource) {
                is Resource.Success -> mapper()
                is Resource.Error -> mappingAction()
                is Resource.Loading -> Resource.Loading(
                    data = CancelDeliveryViewState(
                        resource.data ?: CancelDeliveryResponse()
                    ).apply { dataState = DataState.LOADING }
                )
            }
            emit(finalResource)
        }.catch {
            emit(
                Resource.Error(
                    data = CancelDeliveryViewState().apply { dataState = DataState.ERROR }
                )
            )
        }
    }
}
