package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the redirect location list screen view; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class CheckoutUiState(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackPageView("redirect/selectLocation", "Profile Menu (known): My Pref. - Del. Hold - Redirect - Select Location Page")
    }
}
