package auth

import app.activation.ActivationCodeRequest
import app.activation.TempPasswordMailRequest
import app.activation.ValidationCodeRequest
import app.auth2.AuthRepository
import app.support.RequestHeaders
import app.support.TokenProvider
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.quatetor.responses.ActivationCodeResponse
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import com.galberio.mobile.android.preferences.quatetor.responses.SendTempEmailResponse
import com.galberio.mobile.android.preferences.quatetor.responses.ValidateCodeResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import text.StringJoiner

/**
 * The account recovery calls of [AuthService] on the web services: each flow (LoadTokenFlow,
 * LoadTokenByKeyFlow, ChangeLoginFlow and the code check below) emits Loading, then the call's
 * result, whose body is read into the response type the service names.
 */
class TokenRepository(val apiClient: AuthRepository, val dataStore: DataStoreManager) : AuthService {

    override fun requestToken(requestBody: ValidationCodeRequest?): Flow<Resource<ValidateCodeResponse>> =
        flow<Resource<Any?>> {
            emit(Resource.Loading())
            val result = apiClient.callApi {
                val tokenData = TokenProvider.getToken(dataStore)
                val token = StringJoiner.join(tokenData.tokenType, " ", tokenData.accessToken)
                apiClient.apiService.validateCode(RequestHeaders.buildAuthHeaders(token), requestBody)
            }
            emit(result)
        }.typed(ValidateCodeResponse::class.java)

    override fun loadToken(requestBody: ActivationCodeRequest): Flow<Resource<ActivationCodeResponse>> =
        loadTokenFlow(requestBody).typed(ActivationCodeResponse::class.java)

    override fun updateLogin(requestBody: TempPasswordMailRequest?): Flow<Resource<SendTempEmailResponse>> =
        changeLoginFlow(requestBody ?: TempPasswordMailRequest()).typed(SendTempEmailResponse::class.java)

    override fun loadTokenFor(number: String): Flow<Resource<GetEmailResponse>> =
        loadTokenByKeyFlow(number).typed(GetEmailResponse::class.java)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<Resource<Any?>>.typed(type: Class<T>): Flow<Resource<T>> = map { resource ->
        if (resource is Resource.Success) {
            Resource.Success(resource.responseCode, resource.data?.let { mapper.convertValue(it, type) }, resource.headers)
        } else {
            resource as Resource<T>
        }
    }

    private companion object {
        val mapper = jacksonObjectMapper()
    }
}
