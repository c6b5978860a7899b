/*
 * Submits a new delivery date for one tracking number and reports progress as a cold flow of
 * Resource values. Collecting the flow first emits a Loading state, then runs the request through
 * the injected AuthRepository and forwards its Success or Error result unchanged. Any exception
 * thrown while building headers or calling the service becomes a single Error carrying an ERROR
 * state. Nothing runs until the flow is collected, and each collection makes a new call.
 */
package app.changedelivery.date

import app.auth2.AuthRepository
import app.deliveraddress.SubmitDcoState
import app.screen.compose.DataState
import app.service.contract.ChangeDeliveryDateService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model.ChangeDeliveryDateRequest
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

/**
 * The DataStoreManager is shared with the UserSessionRepository base and is also where the token
 * read inside the API block comes from.
 */
class ChangeDeliveryRepository(
    val dateApi: AuthRepository,
    val dataStore: DataStoreManager
): UserSessionRepository(dataStore), ChangeDeliveryDateService {
    override fun changeDeliveryDate(
        request: ChangeDeliveryDateRequest,
        trackingNumber: String
    ): Flow<Resource<*>> {
        return flow {
            // The first emission is an empty SubmitDcoState marked LOADING, so a collector can
            // show progress before the network call starts.
            emit(Resource.Loading(SubmitDcoState().apply { ->
                dataState = DataState.LOADING
            }))
            // The call is made with useToken = false, so the Authorization header is built
            // inside the block from the stored token.
            when (val response = dateApi.callApi(useToken = false) {
                val token = TokenProvider.getToken(dataStore)
                val authHeader = "${token.tokenType} ${token.accessToken}"
                // hashMapOf gives a mutable map, which is needed because transId and inquiryType
                // are added after construction.
                val headerMap = hashMapOf(
                    "Authorization" to authHeader,
                    "Content-Type" to "application/json"
                )
                // The map itself is passed in with the Accept and transactionSrc pairs, and
                // whatever id the call returns is stored under transId.
                headerMap["transId"] = PreferenceUtil.putPairsAndGetId(
                    "Accept", "*/*",
                    "transactionSrc", "MOBILE",
                    headerMap
                )
                headerMap["inquiryType"] = "M"
                dateApi.apiService.rescheduleDelivery(headerMap, trackingNumber, AppConfig.locale, request)
            }) {
                is Resource.Success -> emit(response)
                is Resource.Error -> emit(response)
                is Resource.Loading -> {
                    // A Loading result from callApi is rewrapped as a SubmitDcoState flagged
                    // LOADING, built from its data or from a new empty SubmitDCOResponse when that
                    // data is null.
                    emit(Resource.Loading(SubmitDcoState(response.data ?: SubmitDCOResponse()).apply {
                        dataState = DataState.LOADING
                    }))
                }
            }
        }.catch {
            // catch only sees failures upstream of it, so a failing token read, header build or
            // request ends the flow with this Error, whose message is null.
            emit(Resource.Error(null, SubmitDcoState().apply {
                dataState = DataState.ERROR
            }))
        }
    }
}
