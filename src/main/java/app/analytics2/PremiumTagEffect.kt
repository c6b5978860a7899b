package app.analytics2

import premiumupgrade2.PremiumActionTag
import premiumupgrade2.PremiumUpgradeTracker

internal suspend fun PremiumTagEffect(
    tracker: PremiumUpgradeTracker
) {
    // Run the callback registered for the premium confirmation tag
    tracker.callbacks[PremiumActionTag.PREMIUM_CONFIRMATION_TAG]?.invoke()
}
