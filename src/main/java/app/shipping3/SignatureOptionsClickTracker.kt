/*
 * Reports a tap on signature options in Review & Pay's package details. It builds params from the
 * current user preference, always sends them to LanvoTro as JSON, and then sends them to the
 * analytics tracker when enabled.
 */
package app.shipping3

import analytics2.AnalyticsEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject

class SignatureOptionsClickTracker(val userState: ReviewAndPayInitialUserState) {

    suspend operator fun invoke(): Unit {
        // Only tealiumId and screenName differ from the other Review & Pay trackers; contentGroup
        // stays ShipAPackage.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userState.userDataPreference.value,
            tealiumId = "ShipAPackage/ReviewAndPay/SignatureOptionsClick",
            screenName = "Ship a Package: Review & Pay - Pkg Details - Sig Options",
            contentGroup = "ShipAPackage"
        )
        LanvoTro.sendEvent(
            72,
            "Ship a Package: Review & Pay - Pkg Details - Sig Options",
            JSONObject(params as Map<*, *>)
        )
        // The tracker receives the same params map as LanvoTro.
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(
                "Ship a Package: Review & Pay - Pkg Details - Sig Options",
                params
            )
            // Skipped quietly when no tracker instance exists.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
