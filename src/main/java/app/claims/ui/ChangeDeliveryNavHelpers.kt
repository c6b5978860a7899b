package app.claims.ui

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the self-service drop box screen view; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class ChangeDeliveryNavHelpers(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackPageView("redirect/selectLocation/selfServiceScreen", "Profile Menu (known): My Pref. - Del. Hold - Redirect - Select Location   SS Drop Box Page")
    }
}
