/*
 * Loads the shared sessions for the session id held in the app's shared cookie and emits the
 * states onto a caller's collector: first a loading item, then the repository result. The token,
 * the headers and the API manager all come from SessionRepository.
 */
package app.melronix.session

import app.nav.Logger2
import app.screen.compose.DataState
import app.state3.ResourceData
import app.support.AppConfig
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SessionLoader(private val repository: SessionRepository) {
    /** The repository, which ResourceFlowCollection builds a fresh loader over. */
    val sessionRepository: SessionRepository get() = repository

    suspend fun load(collector: FlowCollector<Resource<*>>) {
        collector.emit(Resource.Loading(ResourceData().also { it.dataState = DataState.LOADING }))
        try {
            val storedToken = TokenProvider.reader.readTokenData(repository.dataStoreManager)
            val accessToken = "${storedToken.tokenType} ${storedToken.accessToken}"
            // Keeps the text between "sharedsession=" and the next semicolon, so "a=1;
            // sharedsession=xyz; b=2" gives "xyz". Without the marker, substringAfter returns the
            // whole string.
            val sessionId = AppConfig.sharedSessionCookie
                .substringAfter("sharedsession=")
                .substringBefore(";")

            val headers = SessionRepository.buildSessionHeaders(accessToken, sessionId)
            val response = repository.apiManager.callApi(false) {
                repository.apiManager.apiService.getSharedSessions(headers)
            }

            when (response) {
                is Resource.Success, is Resource.Error -> collector.emit(response)
                is Resource.Loading -> collector.emit(
                    Resource.Loading(ResourceData(response.data ?: emptyList()).also {
                        it.dataState = DataState.LOADING
                    })
                )
            }
        } catch (e: Exception) {
            // A failure is only logged, so the collector sees no item after the loading one.
            Logger2.d(e.getTruncatedClassName(), e)
        }
    }
}
