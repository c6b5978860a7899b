/*
 * Looks up the recovery e-mail for an id. It emits Loading, then inside apiClient.callApi builds
 * authorization headers from the token read from dataStore. It wraps the id in a TokenKeyRequest,
 * calls getEmailForRecovery and emits the Resource that callApi returns.
 */
package auth

import app.activation.TokenKeyRequest
import com.galberio.mobile.android.util.Resource
import app.support.TokenProvider
import text.StringJoiner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.support.RequestHeaders as AuthHeaders

internal fun TokenRepository.loadTokenByKeyFlow(id: String): Flow<Resource<Any?>> =
    flow {
        emit(Resource.Loading())
        val result = apiClient.callApi {
            val tokenData = TokenProvider.getToken(dataStore)
            val token = StringJoiner.join(tokenData.tokenType, " ", tokenData.accessToken)
            val headers = AuthHeaders.buildAuthHeaders(token)
            val request = TokenKeyRequest(id)
            apiClient.apiService.getEmailForRecovery(headers, request)
        }
        emit(result)
    }
