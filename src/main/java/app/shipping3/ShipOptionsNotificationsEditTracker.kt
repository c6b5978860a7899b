/*
 * Records a tap on the notifications edit control in ship options. It sends one parameter map to
 * LanvoTro and, only when Analytics is enabled, to AnalyticsTracker.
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

internal class ShipOptionsNotificationsEditTracker(private val state: ReviewAndPayInitialUserState) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        // Screen-view parameters are used here, with the last two arguments passed as explicit
        // String? nulls.
        val arguments = AnalyticsMapper.buildScreenViewParams(
                state.userDataState.value,
                "ShipAPackage",
                "Ship a Package: Review & Pay - Ship Options - S/Notifications Edit",
                "ShipAPackage",
                null as String?,
                null as String?
        )
        LanvoTro.sendEvent(
                72,
                "Ship a Package: Review & Pay - Ship Options - S/Notifications Edit",
                JSONObject(arguments)
        )
        // When getInstance returns null, the gated event is dropped and the LanvoTro event still
        // stands.
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - S/Notifications Edit", arguments))
        }
    }
}
