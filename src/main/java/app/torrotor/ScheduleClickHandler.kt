package app.torrotor

import android.content.Context
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Click callback for the tracking-details schedule card, which launches pickup scheduling and then
 * reports the same screen view to LanvoTro and AnalyticsTracker.
 */
class ScheduleClickHandler(
    private val details: AddressDetails?,
    private val trackingNumber: String?,
    private val userPreference: UserDataPreference
) : (Context) -> Unit {

    override fun invoke(context: Context) {

        // Launch comes before analytics, so a failure while building or sending params happens
        // after the pickup screen was already requested.
        launchPickupSchedule(context, details, trackingNumber, "TRACKING_DETAILS")

        val params = AnalyticsMapper.buildSimpleScreenViewParams(
            userData = userPreference,
            tealiumId = "TrackingDetail/SchedulePickup",
            screenTitle = "Tracking details page: Schedule a pickup",
            contentGroup = "Schedule A Pickup"
        )

        LanvoTro.sendEvent(
            72,
            "Tracking details page: Schedule a pickup",
            JSONObject(params)
        )

        // Only the AnalyticsTracker path is gated by Analytics.enabled; LanvoTro always
        // receives the event.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                name = "Tracking details page: Schedule a pickup",
                data = params
            )
            // A null tracker instance skips tracking without error.
            AnalyticsTracker.getInstance()?.trackEvent(event)
        }
    }
}
