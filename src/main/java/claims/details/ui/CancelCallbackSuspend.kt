/*
 * Reloads the claim with message only while the claim is neither cancelled nor loading. The
 * cancelled case is left to ClaimCancelledLogger.
 */
package claims.details.ui

import actions3.ClaimsViewModel
import kotlinx.coroutines.CoroutineScope

class CancelCallbackSuspend(
    private val isCancelled: Boolean,
    private val isLoading: Boolean,
    private val callbacks: ClaimsViewModel?,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isCancelled && !isLoading) {
            // With a null view model nothing is reloaded.
            callbacks?.loadClaim(message)
        }
    }
}
