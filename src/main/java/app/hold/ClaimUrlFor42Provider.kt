package app.hold

/** The delivery-hold handler that DalleNorAnalytics registers for the hold date screen view. */
class ClaimUrlFor42Provider(
    private val analytics: DalleNorAnalytics,
) : () -> Unit {
    override fun invoke() {
        analytics.trackPageView("selectHoldDate", "Profile Menu (known): My Pref. - Del. Hold - Select Hold Date Page")
    }
}
