/*
 * Requests an activation code. It emits Loading, then inside apiClient.callApi builds
 * authorization headers from the token read from dataStore. It passes them with the unchanged
 * request to requestActivationCode and emits the Resource that callApi returns.
 */
package auth

import app.activation.ActivationCodeRequest
import com.galberio.mobile.android.util.Resource
import app.support.TokenProvider
import text.StringJoiner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.support.RequestHeaders as AuthHeaders

internal fun TokenRepository.loadTokenFlow(data: ActivationCodeRequest): Flow<Resource<Any?>> =
    flow {
        emit(Resource.Loading())
        val result = apiClient.callApi {
            val tokenData = TokenProvider.getToken(dataStore)
            val token = StringJoiner.join(tokenData.tokenType, " ", tokenData.accessToken)
            val headers = AuthHeaders.buildAuthHeaders(token)
            apiClient.apiService.requestActivationCode(headers, data)
        }
        emit(result)
    }
