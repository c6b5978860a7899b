/*
 * For a cancelled claim, clears the "claimCancelled" entry from the saved state and then reloads
 * the claim with message. Otherwise it does nothing.
 */
package claims.details.ui

import androidx.lifecycle.SavedStateHandle
import actions3.ClaimsViewModel
import kotlinx.coroutines.CoroutineScope

class ClaimCancelledLogger(
    private val isCancelled: Boolean,
    private val logger: SavedStateHandle,
    private val callbacks: ClaimsViewModel?,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isCancelled) {
            // The key is cleared even when callbacks is null, in which case nothing is reloaded.
            logger.remove<Any?>("claimCancelled")
            callbacks?.loadClaim(message)
        }
    }
}
