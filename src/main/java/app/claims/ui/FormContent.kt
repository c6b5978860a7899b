package app.claims.ui

import app.hold.DalleNorAnalytics

/**
 * The delivery-hold handler that DalleNorAnalytics registers for the hold date cancel click; target is that
 * DalleNorAnalytics and kind the branch number it passes.
 */
class FormContent(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (target as DalleNorAnalytics).trackEvent("selectHoldDateCancel", "Profile Menu - Pref. - Del. Hold - Select Hold Date - Cancel - Select")
    }
}
