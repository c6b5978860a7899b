/*
 * Runs whatever callback the tracker holds under the premium-upgrade confirmation-done tag when
 * invoked; the passed scope is ignored.
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope
import premiumupgrade2.PremiumActionTag
import premiumupgrade2.PremiumUpgradeTracker

internal class PremiumConfirmationDoneHandler(
    private val callbackRegistry: PremiumUpgradeTracker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The safe call makes this a no-op when no callback is registered for that tag.
        callbackRegistry.callbacks[PremiumActionTag.PREMIUM_UPGRADE_CONFIRMATION_DONE_TAG]?.invoke()
    }

}
