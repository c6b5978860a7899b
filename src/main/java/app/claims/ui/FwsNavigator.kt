package app.claims.ui

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the hold option back click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class FwsNavigator(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("selectHoldOptionBack", "Profile Menu - Pref. - Del. Hold - Select Hold Option - Back - Select")
    }
}
