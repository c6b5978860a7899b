/*
 * Fetches a shared session and reports its progress through a flow collector. It emits Loading,
 * builds an authorization header from the stored token, calls the shared-session endpoint through
 * the API manager, and emits one mapped result. Success goes through SharedSessionSuccessMapper,
 * Error is passed to JaldeLinAction2, and Loading is wrapped again with LOADING state. The nested
 * step class holds the headers and request, so the API manager can run the call as a block.
 */
package app.melronix.session

import jaldelin.ui.JaldeLinAction2
import app.model.ResourceData
import app.nav.Logger2 as ErrorLogger
import app.screen.compose.DataState
import app.support.SessionIdRepository
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SharedSessionFetcher(
    private val repository: SessionRepository,
    private val request: SharedSessionRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val context = repository.dataStoreManager
        collector.emit(
            Resource.Loading(
                ResourceData().apply { dataState = DataState.LOADING }
            )
        )
        try {
            val token: TokenData = TokenProvider.readToken(context)
            // The header value is the token type, a space, then the access token, for example
            // "Bearer abc".
            val headers = SessionRepository.buildHeaders(
                "${token.tokenType} ${token.accessToken}"
            )

            val sessionId = SessionIdRepository.readSessionId(context)

            val result = repository.apiManager.callApi(
                block = FetchSessionStep(repository, headers, request)
            )

            when (result) {
                is Resource.Success -> SharedSessionSuccessMapper(resource = result, responseSource = result).invoke()
                is Resource.Error -> JaldeLinAction2(1, result, result).invoke()
                is Resource.Loading -> Resource.Loading(
                    ResourceData(result.data as SharedSessionResponse).apply { dataState = DataState.LOADING }
                )
            }.also {
                collector.emit(it)
            }
        } catch (e: Exception) {
            ErrorLogger.d(e.getTruncatedClassName(), e)
        }
    }

    class FetchSessionStep(
        private val repository: SessionRepository,
        private val headers: Map<String, String>,
        private val request: SharedSessionRequest
    ) : suspend () -> Any? {
        override suspend fun invoke(): Any? =
            repository.apiManager
                .apiService
                .shareSessionMelroNix(headers, request)
    }
}
