/*
 * Submits an upgrade-service request for one tracking number as a cold flow that first emits a
 * loading state and then one mapped result. The network call runs inside upgradeApi.callApi, whose
 * lambda builds the headers from the stored token and calls upgradeDeliveryService. The Resource
 * that callApi returns is rewrapped as a Resource holding a SubmitDcoState, whose dataState is
 * SUCCESS, ERROR or LOADING. Exceptions thrown while the flow runs end it with an Error carrying
 * an empty state.
 */
package peltatix

import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse
import com.galberio.mobile.android.tracking.upgradetoupsground.data.model.SubmitUpgradeServiceRequest
import com.galberio.mobile.android.util.Resource
import app.service.contract.SessionDataStoreRepository
import app.service.contract.UpgradeServiceApi
import app.deliveraddress.SubmitDcoState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.auth2.AuthRepository
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import java.util.LinkedHashMap

/**
 * The same DataStoreManager backs the session base class and the token lookup.
 */
class UpgradeToGroundRepository(private val upgradeApi: AuthRepository, private val dataStorage: DataStoreManager) : SessionDataStoreRepository(dataStorage), UpgradeServiceApi {
    override fun submitUpgradeService(request: SubmitUpgradeServiceRequest, trackingNumber: String): Flow<Resource<SubmitDcoState>> {
        return flow<Resource<SubmitDcoState>> {

            val inputWrapper = SubmitDcoState()
            inputWrapper.dataState = DataState.LOADING
            emit(Resource.Loading(data = inputWrapper))
            val outerResource = upgradeApi.callApi {
                // The header value joins type and token with a space, so a tokenType of Bearer and
                // an accessToken of abc give "Bearer abc".
                val token = TokenProvider.getToken(dataStorage).let {
                    "${it.tokenType} ${it.accessToken}"
                }
                val response = upgradeApi.apiService.upgradeDeliveryService(
                    headers = with(LinkedHashMap<String, String>()) {
                        put("Authorization", token)
                        put("transId", TransIdGenerator.generateTransId())
                        put("Content-Type", "application/json")
                        put("Accept", "*/*")
                        put("transactionSrc", "MOBILE")
                        put("inquiryType", "M")
                        put("username", "username")
                        // with returns its block's last expression, so the filled map itself
                        // becomes the headers argument.
                        this
                    },
                    trackingNumber = trackingNumber,
                    appId = AppConfig.appId,
                    body = request
                )

                // This response is the lambda's result; outerResource is the Resource that callApi
                // builds around it.
                response
            }
            // Built lazily so the response cast runs only in the success branch; marked SUCCESS as
            // the error and loading wrappers are marked, so the checkout sees the upgrade done.
            val updatedOuterResource = {
                Resource.Success(data = SubmitDcoState(outerResource.data as SubmitDCOResponse?).apply { dataState = DataState.SUCCESS })
            }
            emit(
                when (outerResource) {
                    is Resource.Success -> {
                        updatedOuterResource()
                    }
                    is Resource.Error -> {
                        // The error keeps the response code and any response data, cast to a
                        // nullable SubmitDCOResponse.
                        val errorWrapper = SubmitDcoState(outerResource.data as SubmitDCOResponse?)
                        errorWrapper.dataState = DataState.ERROR
                        Resource.Error(responseCode = outerResource.responseCode, data = errorWrapper)
                    }
                    is Resource.Loading -> {
                        // A result that is still loading is reported as an error carrying the loading state.
                        val innerWrapper = SubmitDcoState(outerResource.data as SubmitDCOResponse?)
                        innerWrapper.dataState = DataState.LOADING
                        Resource.Error(responseCode = outerResource.responseCode, data = innerWrapper)
                    }
                }
            )
        }.catch {
            // Exceptions from the upstream flow, including a failed cast above, become an Error
            // with no response data and no response code.
            val errorWrapper = SubmitDcoState()
            errorWrapper.dataState = DataState.ERROR
            emit(Resource.Error(data = errorWrapper))
        }
    }
}
