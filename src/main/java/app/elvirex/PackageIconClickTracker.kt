package app.elvirex

import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker.TrackerHolder
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * This reports a tap on the package marker icon. The event always goes to LanvoTro, and goes
 * to the tracker only when analytics is enabled.
 */
class PackageIconClickTracker(private val preference: UserDataPreference?) {
    fun track() {
        val params = AnalyticsMapper.buildSimpleScreenViewParams(
            preference,
            "TrackDetails/ProximityMap/PackageIconClick",
            "Track Details - Delivery Map - Package Icon CTA",
            "TrackDetails"
        )
        // The event is sent with id 72, which is the same id GetDirectionsTracker uses. The name
        // and params are what tell the two events apart.
        LanvoTro.sendEvent(72, "Track Details - Delivery Map - Package Icon CTA", JSONObject(params))
        if (Analytics.enabled) {
            // Nothing is sent when there is no tracker instance.
            TrackerHolder.instance()?.track(
                AnalyticsEvent("Track Details - Delivery Map - Package Icon CTA", params)
            )
        }
    }
}
