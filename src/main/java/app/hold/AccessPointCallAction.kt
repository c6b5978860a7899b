package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the access point call click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class AccessPointCallAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/selectLocation/callAccessPoint", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Access Point - Call - Selection")
    }
}
