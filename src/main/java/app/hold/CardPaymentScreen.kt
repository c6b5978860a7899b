package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the access point location screen view; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class CardPaymentScreen(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackPageView("redirect/selectLocation/accessPointScreen", "Profile Menu (known): My Pref. - Del. Hold - Redirect - Select Location   Access Point Page")
    }
}
