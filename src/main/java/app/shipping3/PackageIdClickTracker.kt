/*
 * Reports a tap on the package-ID arrow in Review & Pay's package details. It builds one
 * button-click params map from the current user preference and reuses that map for the JSON
 * payload and the tracker event.
 */
package app.shipping3

import analytics2.AnalyticsEvent
import app.nav.Logger2
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject

class PackageIdClickTracker(val packageDetails: ReviewAndPayInitialUserState) {
    /**
     * Logs three ways: LanvoTro always, the tracker when enabled, then Logger2.
     */
    suspend operator fun invoke(): Unit {
        // The preference value is read on every call, not when the object is constructed.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = packageDetails.userDataPreference.value,
            tealiumId = "ShipAPackage/ReviewAndPay/PackageDetails/PackageIDClick",
            screenName = "Ship a Package: Review & Pay - Pkg Details - Pkg ID Arrow",
            contentGroup = "ShipAPackage"
        )
        LanvoTro.sendEvent(
            0x48,
            "Ship a Package: Review & Pay - Pkg Details - Pkg ID Arrow",
            JSONObject(params as Map<*, *>)
        )
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(
                "Ship a Package: Review & Pay - Pkg Details - Pkg ID Arrow",
                params
            )
            // A null tracker instance skips only this call; the Logger2 event below still fires.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
        // Runs outside the Analytics.enabled check, so this event is sent even when tracking is
        // off. Its name differs from the screen name used above.
        Logger2.forEvent("Ship a package - Package Details - Package Id").send()
    }
}
