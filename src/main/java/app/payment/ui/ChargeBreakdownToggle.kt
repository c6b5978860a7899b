/*
 * Reports a charge-breakdown collapse or expand interaction to analytics, picking the event by the
 * expanded flag fixed at construction. Each branch builds one event map from the checkout state's
 * current user data and sends it to LanvoTro as JSON under event code 72. When analytics is
 * enabled, the same map is also wrapped in an AnalyticsEvent for the tracker.
 */
package app.payment.ui

import app.checkout3.CheckoutState
import app.support.AnalyticsMapper
import app.support.Analytics
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class ChargeBreakdownToggle(
    private val expanded: Boolean,
    private val state: CheckoutState,
) {
    fun toggle() {
        // A false expanded flag reports the collapse event and a true one the expand event; the
        // flag is never changed here, so repeated calls on one instance always report the same
        // event.
        if (!expanded) {
            val map = AnalyticsMapper.buildEventMap(
                state.userDataState.value,
                "ShipAPackage/ReviewAndPay/CollapseTotalChargeBreakDown",
                "Ship a Package: Review & Pay - Pkg Details - Charge Breakdown - Collapse",
                "ShipAPackage"
            )
            // LanvoTro always receives the event; only the second tracker depends on
            // Analytics.enabled.
            LanvoTro.sendEvent(
                72,
                "Ship a Package: Review & Pay - Pkg Details - Charge Breakdown - Collapse",
                JSONObject(map)
            )
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Review & Pay - Pkg Details - Charge Breakdown - Collapse", map)
                // getInstance can return null, in which case the safe call skips this tracker
                // without error.
                AnalyticsTracker.getInstance()?.track(event)
            }
        } else {
            val map = AnalyticsMapper.buildEventMap(
                state.userDataState.value,
                "ShipAPackage/ReviewAndPay/ExpandTotalChargeBreakDown",
                "Ship a Package: Review & Pay - Pkg Details - Charge Breakdown - Expand",
                "ShipAPackage"
            )
            LanvoTro.sendEvent(
                72,
                "Ship a Package: Review & Pay - Pkg Details - Charge Breakdown - Expand",
                JSONObject(map)
            )
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Review & Pay - Pkg Details - Charge Breakdown - Expand", map)
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
