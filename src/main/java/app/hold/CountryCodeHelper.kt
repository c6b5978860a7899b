package app.hold

/** The delivery-hold handler that DalleNorAnalytics registers for the saved redirect back click. */
class CountryCodeHelper(
    private val analytics: DalleNorAnalytics,
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent("backClickRedirectSaved", "Profile Menu - Pref. - Del. Hold - Redirect - Edit Screen - Back - Selection")
    }
}
