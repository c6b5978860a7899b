/*
 * Submits a deliver-to-another-address request for a tracking number and reports progress as a
 * flow of Resource values. Collectors first get a loading state, then one result built from the
 * API outcome. Each result carries a SubmitDcoState whose dataState marks loading or error. The
 * token for the call is read from the data store given to the constructor, which is also passed to
 * the session repository base class.
 */
package app.ixnetra

import app.auth2.AuthRepository
import app.deliveraddress.SubmitDcoState
import app.screen.compose.DataState
import app.service.contract.DeliverToAnotherAddressService
import app.service.contract.SessionDataStoreRepository
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DcoRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
) : SessionDataStoreRepository(dataStore), DeliverToAnotherAddressService {

    override fun submitAnotherAddress(
        deliverToAnotherAddressRequest: DeliverToAnotherAddressRequest,
        trackingNumber: String,
    ): Flow<Resource<*>> = flow {
        // Emitted before the call, so collectors always see loading first.
        emit(Resource.Loading<Any>(SubmitDcoState().apply {
            dataState = DataState.LOADING

        }))
        val apiResponse = api.callApi {
            val tokenData = TokenProvider.getToken(dataStore)
            // The header value is the token type, a space, then the access token; for example,
            // type Bearer with token abc gives "Bearer abc".
            val token = "${tokenData.tokenType} ${tokenData.accessToken}"
            val headers = mutableMapOf<String, String>().apply {
                put("Authorization", token)
                put("transId", TransIdGenerator.generateTransId())
                put("Content-Type", "application/json")
                put("Accept", "*/*")
                put("transactionSrc", "MOBILE")
                put("inquiryType", "M")
            }
            api.apiService.redirectIxneTra(
                headers, trackingNumber, AppConfig.dcoRequestParam, deliverToAnotherAddressRequest
            )
        }
        val resource = when (apiResponse) {
            is Resource.Success -> {
                DcoResultSupplier(0, apiResponse, apiResponse).invoke() as Resource<*>
            }

            is Resource.Error -> Resource.Error(apiResponse.responseCode, SubmitDcoState(apiResponse.data as SubmitDCOResponse?).apply {
                dataState = DataState.ERROR
            })

            is Resource.Loading -> Resource.Error(apiResponse.responseCode, SubmitDcoState(apiResponse.data as SubmitDCOResponse?).apply { dataState = DataState.LOADING })

        }
        emit(resource)
    }.catch {
        emit(Resource.Error<Any>(data = SubmitDcoState().apply {
            dataState = DataState.ERROR
        }))
    }

}
