/*
 * Sends a phone number to the verification API and reports the outcome as a Flow of Resource
 * values. sendPhoneNumber builds an authorization header from the stored token and makes the raw
 * Retrofit call. sendPhoneCode wraps that call in api.callApi, maps the body to ResponseStatus,
 * and emits Loading and then either Success or Error.
 */
package app.verify.phone

import app.auth2.AuthRepository
import app.service.contract.PhoneVerificationService
import app.service.contract.UserSessionRepository
import app.support.TokenProvider
import app.support.RequestHeaders.buildAuthHeaders as authHeaders
import app.verify.result.ResponseStatus
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.AddPhoneNumberResponse
import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.PhoneSendRequest
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PhoneVerifyRepository(
    private val api: AuthRepository,
    private val tokenStore: DataStoreManager
) : UserSessionRepository(tokenStore), PhoneVerificationService {

    suspend fun sendPhoneNumber(data: PhoneSendRequest): Response<AddPhoneNumberResponse> {
        val serviceTokenInfo = TokenProvider.getToken(tokenStore)
        // Joins token type and access token with a space, for example "Bearer" and "abc" give
        // "Bearer abc".
        val jwt = "${serviceTokenInfo.tokenType} ${serviceTokenInfo.accessToken}"
        val header = authHeaders(jwt)
        return api.apiService.addPhoneNumber(header, data)
    }

    override fun sendPhoneCode(request: PhoneSendRequest): Flow<Resource<ResponseStatus>> {
        return flow {
            emit(Resource.Loading())
            val response = api.callApi(false) {
                sendPhoneNumber(request)
            }
            // This is null when the response has no data, and a Success then carries null data.
            val phoneSendResponse = response.data?.let { ResponseStatus(responseStatus = it.responseStatus) }
            // Any non-Success result becomes an Error that keeps only errorCode.
            val phoneSendResult: Resource<ResponseStatus> = if (response is Resource.Success) {
                Resource.Success(responseCode = response.responseCode, data = phoneSendResponse)
            } else {
                Resource.Error(errorCode = response.errorCode)
            }
            emit(phoneSendResult)
        }.flowOn(Dispatchers.IO).catch {
            emit(Resource.Error(message = it.localizedMessage, errorCode = "-1"))
        }
    }
}
