/*
 * Suspending action that runs the edit-location callback from the redirect state's tagCallbacks
 * map, and does nothing when no callback is registered.
 */
package app.dallenor.ui

import app.core.RedirectCheckoutState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope

internal class EditLocationHoldAction(
    private val redirectState: RedirectCheckoutState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        redirectState.dalleNorTealiumUtil.tagCallbacks[
            TealiumTag.SELECT_HOLD_REDIRECT_EDIT_LOCATION_TAG]?.invoke()
    }
}
