/*
 * Builds a cold flow that creates a shared session. It emits a loading state, reads the stored
 * token and session id, calls the API through apiManager.callApi, and emits one final Resource.
 * The optional request picks the header mode and, when null, is replaced by one built from the
 * stored session id. Each collection repeats all of this work.
 */
package app.melronix.session

import app.address.SwitchableResultAction
import jaldelin.ui.CancelOrSessionAction
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.SessionIdRepository
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.ship.model.SharedSessionRequest
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource
import app.state3.ResourceData2
import kotlinx.coroutines.flow.flow

class SharedSessionFetchWithRequest(
    private val repository: SessionRepository,
    private val request: SharedSessionRequest?
) {
    fun invoke() = flow {
        val dataStoreManager = repository.dataStoreManager
        emit(
            Resource.Loading(
                ResourceData2().apply {
                    setDataState(DataState.LOADING)
                }
            )
        )
        val result = try {
            val active = TokenProvider.read(dataStoreManager)
            // A null request sets isHoldForPickup, so headers differ between caller-supplied and
            // fallback requests.
            val authHeaders = SessionRepository.buildHeadersForKey(
                "${active.tokenType} ${active.accessToken}",
                isHoldForPickup = request == null
            )

            val sessionId = SessionIdRepository.read(dataStoreManager)
            // The stored session id is sent as idToken only when no request was given.
            val fallbackRequest = request ?: SharedSessionRequest(idToken = sessionId)

            val response = repository.apiManager.callApi {
                SharedSessionFetchWithRequestCall(
                    repository = repository,
                    authHeaders = authHeaders,
                    request = fallbackRequest
                ).invoke()
            }
            val onSuccess: () -> Any? = CancelOrSessionAction(1, response, response)
            val onError: () -> Any? = SwitchableResultAction(1, response, response)
            // Loading keeps the response data and uses an empty SharedSessionResponse when that
            // data is null. Each branch result is cast to Resource, so a non-Resource handler
            // result throws and ends in the catch.
            when (response) {
                is Resource.Success -> onSuccess()
                is Resource.Error -> onError()
                is Resource.Loading -> Resource.Loading(
                    ResourceData2(
                        response.data as SharedSessionResponse? ?: SharedSessionResponse()
                    ).apply { setDataState(DataState.LOADING) }
                )
            } as Resource<*>
        } catch (e: Exception) {
            // Failures are logged and an error state is emitted to the collector.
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
