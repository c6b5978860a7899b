/*
 * Sends two kinds of delivery-change request, a submitUpsLocation call and a delivery-window call,
 * each as a cold flow that first emits a Loading state and then the mapped server result. Both
 * read the stored token when the request runs. Both call through apiClient.callApi(false) and
 * share toDcoState to wrap the response in SubmitDcoState. Only submitUpsLocation has a catch
 * operator, so an exception in submitDeliveryWindow reaches the collector instead of becoming an
 * Error.
 */
package app.tracking.delivery

import app.auth2.AuthRepository
import app.deliveraddress.SubmitDcoState
import app.screen.compose.DataState
import app.screen.compose.mapResource
import app.service.contract.DeliveryLocationService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.SubmitDeliveryWindowRequest
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse
import com.galberio.mobile.android.util.Resource
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DeliveryWindowRepository(
    private val apiClient: AuthRepository,
    private val dataStore20: DataStoreManager
) : UserSessionRepository(dataStore20), DeliveryLocationService {

    // Falls back to an empty user name when the stored UPS user id is blank.
    private suspend fun getUsername(): String {
        var username = ""
        val preference: UserDataPreference = getUserDataPreference()
        // isBlank treats whitespace as empty, so an id of "  " also yields "".
        if (!preference.upsUserID.isBlank()) {
            username = preference.upsUserID
        }
        return username
    }

    override fun submitUpsLocation(
        request: SubmitDeliverToUPSLocationRequest, requestType: String
    ): Flow<Resource<SubmitDcoState>> = flow {
        // Emitted before the network call, so a collector can show progress until the result
        // arrives.
        emit(Resource.Loading(SubmitDcoState().apply { setDataState(DataState.LOADING) }))
        val resource = apiClient.callApi(false) {
            // Read inside the callApi block, so each collection uses the token stored at that
            // moment.
            val tokenData = TokenProvider.getTokenData(dataStore20)
            val headers = linkedMapOf<String, String>().apply {
                // Joins token type and access token with one space, e.g. type "Bearer" and token
                // "abc" give "Bearer abc".
                put("Authorization", "${tokenData.tokenType} ${tokenData.accessToken}")
                put("Accept", "*/*")
                put("Content-Type", "application/json")
            }
            apiClient.apiService.submitUpsLocation(headers, requestType, request, AppConfig.TOKEN_NEW_2)
        }
        emit(toDcoState(resource))
    }.catch {
        emit(
            Resource.Error(data = SubmitDcoState().apply {
                setDataState(DataState.ERROR)
            })
        )
    }

    override fun submitDeliveryWindow(
        request: SubmitDeliveryWindowRequest, trackingNumber: String
    ): Flow<Resource<SubmitDcoState>> = flow {
        emit(Resource.Loading(SubmitDcoState().apply { setDataState(DataState.LOADING) }))
        val resource = apiClient.callApi(false) {
            val tokenData = TokenProvider.getTokenData(dataStore20)
            val authToken = "${tokenData.tokenType} ${tokenData.accessToken}"
            val apiService = apiClient.apiService
            // A blank stored user id makes the Username header an empty string rather than
            // omitting it.
            val username = getUsername()
            val headers = linkedMapOf<String, String>().apply {
                put("Authorization", authToken)
                put("Accept", "*/*")
                put("Content-Type", "application/json")
                put("transactionSrc", "MOBILE")
                put("inquiryType", "M")
                put("Username", username)
                // A new random UUID per collection, so two submissions of the same request carry
                // different transId values.
                put("transId", UUID.randomUUID().toString())
                put("PlatformType", "XK")
            }
            apiService.submitDeliveryWindow(headers, trackingNumber, request, AppConfig.TOKEN_NEW_2)
        }
        // With no catch operator on this flow, any exception from the token read, the username
        // read or the call propagates to the collector.
        emit(toDcoState(resource))
    }

    // Both submissions rewrap the callApi result in SubmitDcoState.
    private fun toDcoState(resource: Resource<SubmitDCOResponse>): Resource<SubmitDcoState> =
            resource.mapResource(
                {
                    // Each branch wraps resource.data from the outer parameter, not a lambda
                    // argument, in a new SubmitDcoState.
                    Resource.Success(SubmitDcoState(resource.data).apply {
                        setDataState(DataState.SUCCESS)
                    })
                },
                {
                    Resource.Error(resource.responseCode, SubmitDcoState(resource.data).apply {
                        setDataState(DataState.ERROR)
                    })
                },
                {
                    // A Loading result is returned as Resource.Error whose state is marked
                    // LOADING, keeping the response code.
                    Resource.Error(resource.responseCode, SubmitDcoState(resource.data).apply {
                        setDataState(DataState.LOADING)
                    })
                }
            )

}
