/*
 * A click action dispatching on kind, with target cast to the type each branch expects: a reward
 * filter map for 0, a claim event handler for 1, or a premium tracker otherwise.
 */
package app.premium.rewards

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.noop.RewardFilter
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import premiumupgrade2.PremiumUpgradeTracker

class PremiumClickAction(
    val target: Any,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Toggles EARNED. An absent entry reads as not true, so the first click sets it to
            // true.
            0 -> (target as SnapshotStateMap<RewardFilter, Boolean>)[RewardFilter.EARNED] = target[RewardFilter.EARNED] != true
            // The handler receives the guidance expansion toggle event, not a fixed state.
            1 -> (target as (CreateClaimEvent) -> Unit).invoke(CreateClaimEvent.GuidanceExpansionToggled)
            else -> (target as PremiumUpgradeTracker).logPremiumEvent("PremiumInfoScreen", "MC Premium - Benefits Info - Screen")
        }
    }
}
