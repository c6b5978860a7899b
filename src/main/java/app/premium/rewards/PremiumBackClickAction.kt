/*
 * A click action chosen by kind. Kind 0 toggles the REDEEMED reward filter, treating a missing
 * entry as false. Any other kind sends the checkout back/cancel event through the premium tracker.
 */
package app.premium.rewards

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.noop.RewardFilter
import premiumupgrade2.PremiumUpgradeTracker

class PremiumBackClickAction(
    val target: Any,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (target as SnapshotStateMap<RewardFilter, Boolean>)[RewardFilter.REDEEMED] = target[RewardFilter.REDEEMED] != true
            else -> (target as PremiumUpgradeTracker).trackPremiumEvent("RalvaBex/Back", "MC Premium - Checkout Page  - Back/Cancel CTA  - Select")
        }
    }
}
