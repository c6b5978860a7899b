package app.claims.ui

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the store directions click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class AlertViewModel(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/selectLocation/getDirectionsPelvaVik", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Acme Depot - Directions - Selection")
    }
}
