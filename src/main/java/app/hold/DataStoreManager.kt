package app.hold

/** The delivery-hold handler that DalleNorAnalytics registers for the hold end date click. */
class DataStoreManager(
    private val analytics: DalleNorAnalytics,
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent("selectEndDate", "Profile Menu - Pref. - Del. Hold - Select Hold Date - Start/End Date - Select")
    }
}
