package app.tracking.details

import tracking.AnalyticsTracker as Tracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import org.json.JSONObject

class CopyTrackingNumberEvent(val userPreference: UserDataPreference) {
    suspend operator fun invoke() {
        // The same parameters go to both LanvoTro and the analytics tracker, so the two
        // records match.
        val params = AnalyticsMapper.buildButtonClickParams(userPreference, "TrackDetails/MoreOptionMenu/CopyTrackingNumber", "More Options: Copy Tracking Number", "TrackDetails")
        LanvoTro.sendEvent(72, "More Options: Copy Tracking Number", JSONObject(params))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("More Options: Copy Tracking Number", params)
            val registry = Tracker.registry
            // A null tracker instance skips the tracking call silently; the LanvoTro event
            // has already been sent by then.
            val tracker = Tracker.instance()
            tracker?.track(event)
        }
    }
}
