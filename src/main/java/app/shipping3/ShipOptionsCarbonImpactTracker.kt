/*
 * Records a tap on the carbon impact arrow in ship options. It builds button-click parameters from
 * the current user data. It sends that map to LanvoTro and, only when Analytics is enabled, to
 * AnalyticsTracker, then marks the click with a trace span.
 */
package app.shipping3

import analytics2.AnalyticsEvent
import app.nav.Logger2
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

internal class ShipOptionsCarbonImpactTracker(private val state: ReviewAndPayInitialUserState) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        val arguments = AnalyticsMapper.buildButtonClickParams(
                state.userDataState.value,
                "ShipAPackage/ReviewAndPay/ShipmentOptions/OffsetCarbonImpact",
                "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact Arrow",
                "ShipAPackage"
        )
        // LanvoTro receives the event whether or not Analytics is enabled.
        LanvoTro.sendEvent(
                72,
                "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact Arrow",
                JSONObject(arguments)
        )
        // When getInstance returns null, the second event is skipped without error.
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact Arrow", arguments)
            )
        }
        // The span is ended right after it is opened, so it marks the click rather than timing any
        // work.
        Logger2.trace("Ship a package - Review & Pay - Ship Options - Carbon Impact - Click").end()
    }
}
