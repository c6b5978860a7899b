package app.actions

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the redirect add screen view; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class RedirectAddScreenAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackPageView("redirect/addRedirectScreen", "Profile Menu (known): My Pref. - Del. Hold - Redirect - Add Page")
    }
}
