package app.ui.noop

import android.content.Context
import app.premium.rewards.RewardsLinkAction

/** The rewards screen's events: the redeem button, and the screen's opening (the dashboard's view). */
class RewardsScreenEvents(
    private val onTrackRewardRedemption: () -> Unit,
    private val onTrackDashboard: () -> Unit,
) {
    fun onRedeem(context: Context? = null) = if (context == null) onTrackRewardRedemption() else RewardsLinkAction(this, context, 0)()

    fun loadRewardPoints() = onTrackDashboard()
}
