/*
 * Records whether the ship options dropdown was expanded or condensed, going by
 * shipmentOptionExpanded in the shared state at the time of the call. True logs an expand event
 * and false logs a condense event. Each branch builds button-click parameters with its own path
 * and label. It sends them to LanvoTro, and repeats them to AnalyticsTracker only when Analytics
 * is enabled.
 */
package app.shipping3

import analytics2.AnalyticsEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

internal class ShipOptionsExpandTracker(private val state: ReviewAndPayInitialUserState) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        // True means the dropdown is now open, so this branch sends the ShowShipmentOptions path
        // with the Dropdown Expand label.
        if (state.shipmentOptionExpanded.value) {
            val arguments = AnalyticsMapper.buildButtonClickParams(
                    state.userDataState.value,
                    "ShipAPackage/ReviewAndPay/ShowShipmentOptions",
                    "Ship a Package: Review & Pay - Ship Options - Dropdown Expand",
                    "ShipAPackage"
            )
            // LanvoTro always gets the event; only the second tracker is gated.
            LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Ship Options - Dropdown Expand",
                    JSONObject(arguments)
            )
            if (Analytics.isEnabled) {
                // A null tracker instance skips the second event silently.
                AnalyticsTracker.getInstance()?.track(
                        AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - Dropdown Expand", arguments)
                )
            }
        } else {
            // This branch mirrors the expand branch and differs only in path and label, so any
            // change to the event shape must be made in both branches to keep them alike.
            val arguments = AnalyticsMapper.buildButtonClickParams(
                    state.userDataState.value,
                    "ShipAPackage/ReviewAndPay/CondenseShipmentOptions",
                    "Ship a Package: Review & Pay - Ship Options - Dropdown Condense",
                    "ShipAPackage"
            )
            LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Ship Options - Dropdown Condense",
                    JSONObject(arguments)
            )
            if (Analytics.isEnabled) {
                AnalyticsTracker.getInstance()?.track(
                        AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - Dropdown Condense", arguments)
                )
            }
        }
    }
}
