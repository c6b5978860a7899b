package app.hold

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the reschedule removed toast; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class RescheduleRemoveSuccessAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("reschedule/removeRescheduleSuccess", "Profile Menu - Pref. - Del. Hold - Resched. - Edit Screen - Remove Toast - Selection")
    }
}
