package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the store location back click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class StoreLocationBackAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/selectLocation/backSelectPelvaVik", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Acme Depot - Back - Selection")
    }
}
