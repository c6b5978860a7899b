package app.dallenor.ui

import app.core.RedirectCheckoutState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope

// Runs the callback registered for the redirect save tag, if any.
internal class HoldSaveRedirectAction(
    private val redirectState: RedirectCheckoutState
) : suspend (CoroutineScope) -> Unit {
    /**
     * When nothing is registered under the save tag, the safe call skips it and the action does
     * nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        redirectState.dalleNorTealiumUtil.tagCallbacks[
            TealiumTag.SELECT_HOLD_REDIRECT_SAVE_TAG]?.invoke()
    }
}
