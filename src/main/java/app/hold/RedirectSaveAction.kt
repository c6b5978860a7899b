package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the redirect save click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class RedirectSaveAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/saveRedirectLocation/saveRedirect", "Profile Menu - Pref. - Del. Hold - Redirect - Save Screen - Save - Selection")
    }
}
