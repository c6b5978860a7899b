package app.shipping

import app.additionaloptions.AdditionalOptionsUserState
import analytics.AnalyticsManager
import com.lanvotro.instrument.LanvoTro
import common.AnalyticsAttributes
import app.support.Analytics as AnalyticsConfig
import analytics2.AnalyticsEvent
import org.json.JSONObject

/**
 * Always reports the tooltip to LanvoTro. It also tracks the event through AnalyticsManager,
 * but only when AnalyticsConfig.isEnabled and getInstance() is non-null.
 */
fun sendProtectTooltipEvent(userState: AdditionalOptionsUserState) {
    val attributes = AnalyticsAttributes.build(
        userState.userDataPreference,
        "ShipAPackage/ReviewAndPay/PackageProtectInfoTooltip",
        "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Tooltip",
        "ShipAPackage"
    )
    LanvoTro.sendEvent(72, "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Tooltip", JSONObject(attributes))
    if (AnalyticsConfig.isEnabled) {
        val event = AnalyticsEvent("Ship a Package: Review & Pay - Pkg Details - Pkg Protection Tooltip", attributes)
        AnalyticsManager.getInstance()?.track(event)
    }
}
