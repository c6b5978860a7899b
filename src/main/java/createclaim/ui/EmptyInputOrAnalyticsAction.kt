package createclaim.ui

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the hold option screen view; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class EmptyInputOrAnalyticsAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackPageView("selectHoldOption", "Profile Menu (known): My Pref. - Del. Hold - Select Hold Option Page")
    }
}
