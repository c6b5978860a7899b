/*
 * Reports back-arrow taps on the Review & Pay ship-option and package-detail screens. The screen
 * id picks one of five events. Each case builds a parameter map from the user's data preference, a
 * page path, the event name and the section "ShipAPackage". It sends that map to LanvoTro under
 * code 72, then to AnalyticsTracker if analytics is enabled. The model is read only for its
 * userDataPreference.
 */
package app.shipping

import analytics2.AnalyticsEvent
import app.additionaloptions.AdditionalOptionsUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * screenId must be 1, 2, 3, 4 or 7 to produce an event; model supplies the preference passed into
 * every parameter map.
 */
class ShipBackArrowTracker(val screenId: Int, val model: AdditionalOptionsUserState) {
    fun track() {
        // There is no else branch, so ids such as 0, 5 or 6 return without sending anything to
        // either channel.
        when (screenId) {
            1 -> {
                //back Arrow: Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Back Arrow
                val map = AnalyticsMapper.buildButtonClickParams(
                    model.userDataPreference,
                    "ShipAPackage/ReviewAndPay/DontAllowRedirectsBack",
                    "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Back Arrow", "ShipAPackage")
                // LanvoTro always receives the event, even when Analytics.isEnabled is false;
                // only the second channel is gated.
                LanvoTro.sendEvent(72,
                    "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Back Arrow",
                    JSONObject(map))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Back Arrow", map)
                    // If getInstance returns null, the safe call skips the event quietly, although
                    // LanvoTro has already received it by then.
                    AnalyticsTracker.getInstance()?.track(event)
                }
                }
            // Case 2 follows the same sequence as case 1: build the map, send it to LanvoTro, then
            // gate the tracker on Analytics.isEnabled.
            2 -> {
                val map = AnalyticsMapper.buildButtonClickParams(
                    model.userDataPreference,
                    "ShipAPackage/ReviewAndPay/OffsetCarbonImpactBack",
                    "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Back Arrow", "ShipAPackage")
                // The same map feeds both channels: it is wrapped as a JSONObject here and passed
                // directly to AnalyticsEvent below.
                LanvoTro.sendEvent(72,
                    "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Back Arrow",
                    JSONObject(map))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Back Arrow", map)
                    AnalyticsTracker.getInstance()?.track(event)
                }
                }
            // Cases 3 and 4 cover package-detail screens, so their event names use "Pkg Details"
            // rather than "Ship Options".
            3 -> {
                val map = AnalyticsMapper.buildButtonClickParams(
                    model.userDataPreference,
                    "ShipAPackage/ReviewAndPay/PackageProtectBack",
                    "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Back Arrow", "ShipAPackage")
                LanvoTro.sendEvent(72,
                    "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Back Arrow",
                    JSONObject(map))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent("Ship a Package: Review & Pay - Pkg Details - Pkg Protection Back Arrow", map)
                    AnalyticsTracker.getInstance()?.track(event)
                }
                }
            4 -> {
                val map = AnalyticsMapper.buildButtonClickParams(
                    model.userDataPreference,
                    "ShipAPackage/ReviewAndPay/SignatureOptionsBack",
                    "Ship a Package: Review & Pay - Pkg Details - Sig Options - Back Arrow", "ShipAPackage")
                LanvoTro.sendEvent(72,
                    "Ship a Package: Review & Pay - Pkg Details - Sig Options - Back Arrow",
                    JSONObject(map))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent("Ship a Package: Review & Pay - Pkg Details - Sig Options - Back Arrow", map)
                    AnalyticsTracker.getInstance()?.track(event)
                }
                }
            // Case 7's page path has five segments, against three in the other cases, though the
            // map is built the same way.
            7 -> {
                val map = AnalyticsMapper.buildButtonClickParams(
                    model.userDataPreference,
                    "ShipAPackage/ReviewAndPay/PackageDetails/PackageId/BackArrow",
                    "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Back Arrow", "ShipAPackage")
                LanvoTro.sendEvent(72,
                    "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Back Arrow",
                    JSONObject(map))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent("Ship a Package: Review & Pay - Pkg Details - Pkg ID - Back Arrow", map)
                    AnalyticsTracker.getInstance()?.track(event)
                }
                }
        }
    }

}
