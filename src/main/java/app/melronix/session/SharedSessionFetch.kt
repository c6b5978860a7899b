package app.melronix.session

import app.nav.Logger2
import app.screen.compose.DataState
import app.address.SwitchableResultAction
import jaldelin.ui.CancelOrSessionAction
import app.support.SessionIdRepository
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.ship.model.SharedSessionRequest
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource
import app.state3.ResourceData2
import kotlinx.coroutines.flow.flow

/**
 * Builds a cold flow that requests a shared session using the stored token and the stored tracking
 * session id; nothing runs until the flow is collected.
 */
class SharedSessionFetch(private val repository: SessionRepository) {
    fun invoke() = flow {
        val dataStoreManager = repository.dataStoreManager
        // A LOADING state is always emitted first, before any stored value is read, so collectors
        // can show progress even if the later steps throw.
        emit(
            Resource.Loading(
                ResourceData2().apply {
                    setDataState(DataState.LOADING)
                }
            )
        )
        val result = try {
            // The Authorization value is the token type, a space, then the access token.
            val active = TokenProvider.read(dataStoreManager)
            val authHeaders = repository.buildLoreHeaders(
                "${active.tokenType} ${active.accessToken}"
            )

            val sessionId = SessionIdRepository.read(dataStoreManager)
            // The request carries only the stored session id.
            val fallbackRequest = SharedSessionRequest(trkSessionId = sessionId)

            val response = repository.apiManager.callApi {
                SharedSessionFetchCall(
                    repository = repository,
                    authHeaders = authHeaders,
                    request = fallbackRequest
                ).invoke()
            }
            // Both handlers are built before the branch but only the one matching the response
            // type is invoked.
            val onSuccess: () -> Any? = SwitchableResultAction(1, response, response)
            val onError: () -> Any? = CancelOrSessionAction(1, response, response)
            // Each branch result is cast to Resource; a handler returning anything else throws
            // ClassCastException, which the catch below turns into an error state.
                when (response) {
                    is Resource.Success -> onSuccess()
                    is Resource.Error -> onError()
                    is Resource.Loading -> Resource.Loading(
                        ResourceData2(
                            response.data as SharedSessionResponse?
                        ).apply { setDataState(DataState.LOADING) }
                    )
                } as Resource<*>
        } catch (e: Exception) {
            // Any exception is logged and an error state is emitted to the collector.
            Logger2.d(e.getTruncatedClassName(), e)
            Resource.Error(
                data = ResourceData2().apply {
                    setDataState(DataState.ERROR)
                }
            )
        }
        // Emitted outside the try, so a collector's own failure is not caught and emitted over.
        emit(result)
    }
}
