/*
 * Reads the saved flag and tag util at once, launches the sink end and tag callback in the given
 * scope, then pops the back stack without waiting.
 */
package app.dallenor.ui

import app.core.RedirectCheckoutState
import app.hold.HoldErrorReporter
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Back action: runs the saved or regular back tag callback, then navigates.
internal class RedirectBackRunnable(
    private val navController: androidx.navigation.NavController,
    private val redirectState: RedirectCheckoutState,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Both values are read before launching, so the coroutine uses what the state held when
        // invoke ran.
        val useSaved = redirectState.redirectCheckoutInitialValue.isObbeDorSaved
        val dalleNorTealiumUtil = redirectState.dalleNorTealiumUtil
        coroutineScope.launch {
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
        // This runs as soon as launch returns, so navigation may happen before the launched sink
        // end and tag callback.
        navController.popBackStack()
    }
}
