package app.actions

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the redirect removed toast; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class RedirectRemoveSuccessAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/removeRedirectLocationSuccess", "Profile Menu - Pref. - Del. Hold - Redirect - Edit Screen - Remove Toast - Selection")
    }
}
