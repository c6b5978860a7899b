package app.elvirex

import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker.TrackerHolder
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * This reports a tap on Get Directions from the package icon. The params are built the same way as
 * in PackageIconClickTracker, under a different path and name.
 */
class GetDirectionsTracker(private val preference: UserDataPreference?) {
    fun track() {
        val params = AnalyticsMapper.buildSimpleScreenViewParams(
            preference,
            "TrackDetails/ProximityMap/GetDirectionsClick",
            "Track Details - Delivery Map - Package Icon - Get Directions CTA",
            "TrackDetails"
        )
        // Id 72 is shared with the package-icon event, and the event name tells them apart.
        // LanvoTro is sent the event whether or not Analytics.enabled is set.
        LanvoTro.sendEvent(
            72,
            "Track Details - Delivery Map - Package Icon - Get Directions CTA",
            JSONObject(params)
        )
        // The tracker gets the same params map that was turned into JSON above.
        if (Analytics.enabled) {
            TrackerHolder.instance()?.track(
                AnalyticsEvent("Track Details - Delivery Map - Package Icon - Get Directions CTA", params)
            )
        }
    }
}
