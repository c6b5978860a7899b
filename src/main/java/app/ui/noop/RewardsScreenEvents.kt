package app.ui.noop

import android.content.Context

/** The rewards screen's events: the redeem button, and the screen's opening (the dashboard's view). */
class RewardsScreenEvents(
    private val onTrackRewardRedemption: () -> Unit,
    private val onTrackDashboard: () -> Unit,
) {
    fun onRedeem(context: Context? = null) = onTrackRewardRedemption()

    fun loadRewardPoints() = onTrackDashboard()
}
