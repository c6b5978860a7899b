package app.dallenor.ui

import app.core.RedirectCheckoutState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope

// Runs the callback registered for the redirect cancel tag, if any.
internal class HoldCancelRedirectAction(
    private val redirectState: RedirectCheckoutState
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter goes unused, and a missing callback for this tag makes the call do
     * nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        redirectState.dalleNorTealiumUtil.tagCallbacks[
            TealiumTag.SELECT_HOLD_REDIRECT_CANCEL_TAG]?.invoke()
    }
}
