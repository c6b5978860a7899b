package userinteraction

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the reschedule save screen view; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class RescheduleSaveScreenAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackPageView("reschedule/saveRescheduleScreen", "Profile Menu (known): My Pref. - Del. Hold - Resch. - Save Page")
    }
}
