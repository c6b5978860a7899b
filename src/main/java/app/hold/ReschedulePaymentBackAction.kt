package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the reschedule checkout back click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class ReschedulePaymentBackAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("reschedule/PaymentBack", "Profile Menu - Pref. - Del. Hold - Resched. - Checkout  Screen - Back - Selection")
    }
}
