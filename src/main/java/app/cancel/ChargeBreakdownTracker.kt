/*
 * Reports a toggle of the checkout charge breakdown as an analytics event: the collapse event when
 * expanded is false, the expand event otherwise. Each branch builds one event map from the view
 * model's current user data and sends it to LanvoTro with the fixed id 72. When Analytics.enabled
 * is set, the branch also wraps the same map in an AnalyticsEvent for the AnalyticsTracker
 * instance.
 */
package app.cancel

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class ChargeBreakdownTracker(
    private val expanded: Boolean,
    private val viewModel: LabelCreatedViewModel
) {
    fun track() {
        // The user data is read once per call, so the events carry whatever the view model holds
        // at that moment, which is the default UserDataPreference() until the user data load has
        // finished.
        val userData = viewModel.liveUserDataPreferenceState.value
        if (!expanded) {
            val map = AnalyticsMapper.buildEventData(
                userData, 
                "ShipAPackage/LabelCreatedCheckout/CollapseTotalChargeBreakDown", 
                "Ship a Package: Label Created Checkout -  Charge Breakdown - Collapse", 
                "ShipAPackage"
            )

            // Always sent to LanvoTro; only the second tracker depends on Analytics.enabled.
            LanvoTro.sendEvent(72, "Ship a Package: Label Created Checkout -  Charge Breakdown - Collapse", JSONObject(map))
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Label Created Checkout -  Charge Breakdown - Collapse", map)
                val tracker = AnalyticsTracker.getInstance()
                // If getInstance returns null, this event is dropped without error, but the
                // LanvoTro send above has already gone out.
                tracker?.track(event)
            }
        } else {
            val map = AnalyticsMapper.buildEventData(
                userData, 
                "ShipAPackage/LabelCreatedCheckout/ExpandTotalChargeBreakDown", 
                "Ship a Package: Label Created Checkout -  Charge Breakdown - Expand", 
                "ShipAPackage"
            )

            LanvoTro.sendEvent(72, "Ship a Package: Label Created Checkout -  Charge Breakdown - Expand", JSONObject(map))
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Label Created Checkout -  Charge Breakdown - Expand", map)
                val tracker = AnalyticsTracker.getInstance()
                tracker?.track(event)
            }
        }
    }
}
