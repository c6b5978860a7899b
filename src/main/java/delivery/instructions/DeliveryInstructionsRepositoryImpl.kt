/*
 * Submits delivery instructions for one tracking number as a cold flow. It first emits Loading,
 * then builds JSON headers from the stored token and sends the instructions with the user's saved
 * address token through AuthRepository.callApi, and finally emits that call's Resource. The work
 * runs on the IO dispatcher.
 */
package delivery.instructions

import app.auth2.AuthRepository
import app.service.contract.DeliveryInstructionsService
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse
import com.galberio.mobile.android.util.Resource
import delivery.request.SubmitDeliveryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeliveryInstructionsRepositoryImpl(
    private val api: AuthRepository,
    private val tokenStore: DataStoreManager,
    private val userSession: UserPrefsRepositoryImpl
) : DeliveryInstructionsService {

    override fun submitDeliveryInstructions(
        instructions: DeliveryInstructions,
        trackingNumber: String
    ): Flow<Resource<SubmitDeliveryResponse?>> = flow {
        emit(Resource.Loading())

        // This runs on every collection, so the token used is whatever the store holds when the
        // flow is collected.
        val stored = TokenProvider.TokenStoreReader.readToken(tokenStore)
        // The map iterates in insertion order. Authorization is the token type, a space, then the
        // access token.
        val headers = linkedMapOf(
            "Authorization" to "${stored.tokenType} ${stored.accessToken}",
            "Accept" to "application/json"
        ).apply {
            // A fresh transaction id is made on each collection, because the whole block reruns
            // every time.
            put("transId", TransIdGenerator.generateTransId())
            put("Content-Type", "application/json")
            put("transactionSrc", "MOBILE")
            put("inquiryType", "M")
        }

        val result = api.callApi {
            // The address token is read at call time, just before the request, not when the flow
            // is created.
            val addressToken = userSession.getUserDataPreference().addressToken
            api.apiService.submitDeliveryInstructions(
                headers = headers,
                sourceApp = AppConfig.mobileSource,
                trackingNumber = trackingNumber,
                body = SubmitDeliveryRequest(
                    deliveryInstructions = instructions,
                    addressToken = addressToken
                )
            )
        }

        emit(result)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(errorCode = "-1"))
    }
}
