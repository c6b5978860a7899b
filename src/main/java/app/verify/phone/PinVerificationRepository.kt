package app.verify.phone

import app.auth2.AuthRepository
import app.service.contract.PinVerificationService
import app.service.contract.UserSessionRepository
import app.support.RequestHeaders
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraResponse
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraSendRequest
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraVerifyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Sends a PIN to the enrollment's phone (by text or voice call) and checks the PIN the user typed,
 * with the signed-in user's token. Each flow emits Loading, then the service's answer.
 */
class PinVerificationRepository(
    private val api: AuthRepository,
    private val tokenStore: DataStoreManager
) : UserSessionRepository(tokenStore), PinVerificationService {

    override fun sendPin(request: DrabeTraSendRequest): Flow<Resource<DrabeTraResponse>> =
        pinCall { headers -> api.apiService.sendPhonePin(headers, request) }

    override fun verifyPin(request: DrabeTraVerifyRequest): Flow<Resource<DrabeTraResponse>> =
        pinCall { headers -> api.apiService.verifyPhonePin(headers, request) }

    private fun pinCall(call: suspend (Map<String, String?>) -> Response<DrabeTraResponse>) =
        flow<Resource<DrabeTraResponse>> {
            emit(Resource.Loading())
            val token = TokenProvider.getToken(tokenStore)
            val headers = RequestHeaders.buildAuthHeaders("${token.tokenType} ${token.accessToken}")
            emit(api.callApi(false) { call(headers) })
        }.flowOn(Dispatchers.IO).catch {
            emit(Resource.Error(message = it.localizedMessage, errorCode = "-1"))
        }
}
