package app.actions

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the redirect edit location click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class RedirectEditLocationAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/saveRedirectLocation/editRedirectLocation", "Profile Menu - Pref. - Del. Hold - Redirect - Save Screen - Edit Location - Selection")
    }
}
