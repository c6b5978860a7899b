/*
 * Reports a tap on the Edit control for package details in Review & Pay. The event always goes to
 * LanvoTro, and goes to the analytics tracker only when Analytics.enabled is on.
 */
package app.shipping3

import analytics2.AnalyticsEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject

class PackageEditEventTracker(val userState: ReviewAndPayInitialUserState) {

    suspend operator fun invoke(): Unit {
        // userDataPreference.value is read at call time, so the params reflect the current user
        // state rather than the state when this tracker was constructed.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userState.userDataPreference.value,
            tealiumId = "ShipAPackage/ReviewAndPay/EditPackageDetails",
            screenName = "Ship a Package: Review & Pay - Pkg Details - Edit",
            contentGroup = "ShipAPackage"
        )
        LanvoTro.sendEvent(
            0x48,
            "Ship a Package: Review & Pay - Pkg Details - Edit",
            JSONObject(params as Map<*, *>)
        )
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(
                "Ship a Package: Review & Pay - Pkg Details - Edit",
                params
            )
            // If no tracker instance exists, the event is dropped silently.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
