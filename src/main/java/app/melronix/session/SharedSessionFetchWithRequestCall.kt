/*
 * Makes one createSharedSession call on the repository's API service with the prepared headers and
 * request, and returns the service's result directly.
 */
package app.melronix.session

import com.galberio.mobile.android.ship.model.SharedSessionRequest

class SharedSessionFetchWithRequestCall(
    private val repository: SessionRepository,
    private val authHeaders: Map<String, String>,
    private val request: SharedSessionRequest
) {
    suspend operator fun invoke() =
        repository.apiManager.apiService.createSharedSession(authHeaders, request)
}
