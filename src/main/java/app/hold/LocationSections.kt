package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the reschedule payment success toast; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class LocationSections(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("reschedule/PaymentSaveSuccess", "Profile Menu - Pref. - Del. Hold - Resched. - Checkout  Screen - Pay Toast - Selection")
    }
}
