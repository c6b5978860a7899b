/*
 * Loads a MINOLIN session as a cold flow. It emits LOADING first, then reads the stored token and
 * session id, calls the session API, and maps the Resource it gets back to a MinolinSessionState.
 * Each emission's dataState matches its Resource type. Exceptions thrown in the flow body become a
 * bare ERROR state and are logged. Nothing runs until the flow is collected.
 */
package app.session5

import app.auth2.AuthRepository
import app.nav.Logger2
import app.minolin.MinolinSessionState
import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.SessionIdRepository
import app.support.TokenProvider
import app.support.TransIdGenerator
import androidx.compose.foundation.shape.HeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SessionRepository(
    private val tokenService: AuthRepository,
    private val datastore: DataStoreManager
) : FlowSupplier {

    override operator fun invoke(): Flow<Resource<DataStateHolder>> {
        return flow<Resource<DataStateHolder>> {
            val loading = MinolinSessionState()
            loading.dataState = DataState.LOADING
            emit(Resource.Loading(loading))
            val token = TokenProvider.readToken(datastore)

            // The Authorization value is the token type, one space, then the access token, for
            // example "Bearer abc".
            val accessToken = token.tokenType.plus(" ").plus(token.accessToken)

            val sessionId = SessionIdRepository.readSessionId(datastore)

            // An empty session id ends the flow after this error, and the API is not called.
            if (sessionId.isEmpty()) {
                val error = MinolinSessionState()
                error.dataState = DataState.ERROR
                error.message = "Missing Auth0 Token"
                emit(Resource.Error(data = error))
                return@flow
            }

            // Request the MINOLIN session with the stored id token
            val response = tokenService.callApi {
                // Each request gets a fresh transId. The session id goes out as the id_token
                // header.
                tokenService.apiService
                    .getMinolinSession(
                        HeaderBuilder.headersOf(
                            "Authorization", accessToken,
                            "Content-Type", "application/x-www-form-urlencoded"
                        ).apply {
                            put("transactionSrc", "MOBILE")
                            put("transId", TransIdGenerator.generateTransId())
                            put("id_token", sessionId)
                            put("platform", "android")
                        }
                    )
            }

            when (response) {
                is Resource.Success -> {
                    // A null response body becomes an empty MINOLINSessionResponse, so the state
                    // is never built from null.
                    val data = MinolinSessionState(response.data ?: MINOLINSessionResponse())
                    data.dataState = DataState.SUCCESS
                    emit(Resource.Success(data = data))
                }

                is Resource.Error -> {
                    // The error code and message are copied onto both the state and the emitted
                    // Resource.
                    val error = MinolinSessionState(response.data ?: MINOLINSessionResponse())
                    error.dataState = DataState.ERROR
                    error.message = response.message
                    error.errorCode = response.errorCode
                    emit(
                        Resource.Error(
                            errorCode = response.errorCode,
                            message = response.message,
                            data = error
                        )
                    )
                }

                is Resource.Loading -> {
                    // This branch passes on a Loading result from callApi without changing its
                    // data.
                    val loadingRes = MinolinSessionState(response.data ?: MINOLINSessionResponse())
                    loadingRes.dataState = DataState.LOADING
                    emit(Resource.Loading(data = loadingRes))
                }
            }
        }.catch { e ->
            val error = MinolinSessionState()
            // Handles exceptions from the flow body, such as the token read or the API call. The
            // emitted state carries no message or error code.
            error.dataState = DataState.ERROR
            emit(Resource.Error(data = error))
            // Logging happens only after the error state has been emitted.
            Logger2.d("Minolin Get Session Api Error", e)
        }
    }
}
