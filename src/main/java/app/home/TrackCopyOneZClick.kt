package app.home

import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.trackListCopyNumberParams
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class TrackCopyOneZClick(
    private val userPreference: UserDataPreference
) {
    /**
     * Sends the Copy 1Z event to LanvoTro every time; the second tracker runs only when
     * tracking is enabled and a current tracker exists.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val parameters =
            trackListCopyNumberParams(userPreference)
        // The same parameters map feeds both trackers, so both report the same user fields.
        LanvoTro.sendEvent(
            72,
            "View & Change Shipments: For Me Tab - Options Menu - Copy 1Z",
            JSONObject(parameters)
        )
        if (Analytics.isTrackingEnabled) {
            val analyticsEvent =
                AnalyticsEvent("View & Change Shipments: For Me Tab - Options Menu - Copy 1Z", parameters)
            AnalyticsTracker.TrackerHolder.current()?.track(analyticsEvent)
        }
    }
}
