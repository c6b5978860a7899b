/*
 * Records one Google Pay pickup failure in three places: a ChangeDeliveryState log, a LanvoTro
 * event and, when analytics is enabled, the tracker held by TrackerHolder.
 */
package app.payment

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import analytics2.AnalyticsEvent
import app.reporting.ChangeDeliveryState
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import app.tracking.TrackerHolder

class PickupFailureTracker(
    private val preference: UserDataPreference
) {
    suspend fun track() {
        ChangeDeliveryState.log("Payment: SPM - Google Pay Config - Pickup - Failure")

        // This one event-data map built from preference feeds both the LanvoTro JSON payload and
        // the AnalyticsEvent, so both carry the same fields.
        val map = AnalyticsMapper.buildEventData(
            preference,
            "Payment google pay/Pickup",
            "Payment: SPM - Google Pay Config - Pickup - Failure",
            "Payment google pay"
        )

        LanvoTro.sendEvent(72, "Payment: SPM - Google Pay Config - Pickup - Failure", JSONObject(map))

        // If analytics is disabled, or TrackerHolder.instance() returns null, the analytics event
        // is skipped without error.
        if (AnalyticsDispatcher.enabled) TrackerHolder.instance()
            ?.trackEvent(
                AnalyticsEvent(
                    eventName = "Payment: SPM - Google Pay Config - Pickup - Failure",
                    data = map
                )
            )
    }
}
