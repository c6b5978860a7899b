package app.claims.ui

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the access point location back click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class ClaimsUiCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/selectLocation/backSelectAccessPoint", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Access Point - Back - Selection")
    }
}
