package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the store select click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class ClaimUrlWithIndexProvider(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/selectLocation/selectPelvaVikClick", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Acme Depot - Select Location - Selection")
    }
}
