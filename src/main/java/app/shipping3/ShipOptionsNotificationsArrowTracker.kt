/*
 * Records a tap on the notifications arrow in ship options. It sends one parameter map to LanvoTro
 * and, only when Analytics is enabled, to AnalyticsTracker.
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

internal class ShipOptionsNotificationsArrowTracker(private val state: ReviewAndPayInitialUserState) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        // Unlike the click trackers, this one builds screen-view parameters, and its last two
        // arguments are explicit String? nulls.
        val arguments = AnalyticsMapper.buildScreenViewParams(
                state.userDataState.value,
                "ShipAPackage",
                "Ship a Package: Review & Pay - Ship Options - S/Notifications Arrow",
                "ShipAPackage",
                null as String?,
                null as String?
        )
        // The same map is sent to both sinks, so both receive identical fields.
        LanvoTro.sendEvent(
                72,
                "Ship a Package: Review & Pay - Ship Options - S/Notifications Arrow",
                JSONObject(arguments)
        )
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - S/Notifications Arrow", arguments))
        }
    }
}
