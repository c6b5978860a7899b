/*
 * Does the same sink end and back tag callback as RedirectBackRunnable but does not navigate; the
 * work runs in a coroutine launched in the given scope, so invoke returns before it finishes.
 */
package app.dallenor.ui

import app.core.RedirectCheckoutState
import app.hold.HoldErrorReporter
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Ends the matching redirect sink and runs the saved or regular back tag callback. */
internal class RedirectStartAction(
    private val redirectState: RedirectCheckoutState,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        val useSaved = redirectState.redirectCheckoutInitialValue.isObbeDorSaved
        val dalleNorTealiumUtil = redirectState.dalleNorTealiumUtil
        coroutineScope.launch {
            // The saved flag picks both the sink and the tag key, so the saved sink always pairs
            // with the saved back tag.
            if (useSaved) {
                HoldErrorReporter.savedRedirectErrorSink?.end()
                dalleNorTealiumUtil
                    .tagCallbacks[TealiumTag.SELECT_HOLD_REDIRECT_SAVED_BACK_TAG]?.invoke()
            } else {
                HoldErrorReporter.redirectErrorSink?.end()
                dalleNorTealiumUtil
                    .tagCallbacks[TealiumTag.SELECT_HOLD_REDIRECT_BACK_TAG]?.invoke()
            }
        }
    }
}
