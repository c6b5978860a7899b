package app.actions

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the self-service drop box back click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class SelfServiceBackAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("redirect/selectLocation/backSelectSelfService", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   SS Drop Box - Back - Selection")
    }
}
