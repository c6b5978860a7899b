/*
 * Reports a tap on the package-protection arrow in Review & Pay's package details. It sends a
 * button-click event to LanvoTro and, when enabled, to the analytics tracker.
 */
package app.shipping3

import analytics2.AnalyticsEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject

class PackageProtectionClickTracker(val userState: ReviewAndPayInitialUserState) {

    suspend operator fun invoke() {
        // userDataPreference.value is read on each call, so the preference is the one current at
        // tap time.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userState.userDataPreference.value,
            tealiumId = "ShipAPackage/ReviewAndPay/PackageProtectClick",
            screenName = "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Arrow",
            contentGroup = "ShipAPackage"
        )
        // 72 is the same value the other trackers write as 0x48.
        LanvoTro.sendEvent(
            72,
            "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Arrow",
            JSONObject(params as Map<*, *>)
        )
        // Gates only the tracker, since LanvoTro above is always sent.
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(
                "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Arrow",
                params
            )
            // Nothing is tracked when getInstance returns null.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
