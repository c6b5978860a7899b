package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the store location screen view; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class StoreLocationScreenAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackPageView("redirect/selectLocation/storeScreen", "Profile Menu (known): My Pref. - Del. Hold - Redirect - Select Location   Acme Depot Page")
    }
}
