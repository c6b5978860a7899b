package app.actions

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the location list click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class LocationListClickAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/locationListClick", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location - List - Select")
    }
}
