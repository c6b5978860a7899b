package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.support.Analytics
import app.support.dravoVexParams
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker

/**
 * Sends the event to LanvoTro unconditionally; the AnalyticsEvent copy goes out only when
 * Analytics.enabled is set and a tracker is registered.
 */
suspend fun CoroutineScope.DravoVexEvent(preference: UserDataPreference) {
    val map = dravoVexParams(preference)
    LanvoTro.sendEvent(
        72,
        "Change Delivery Options: Leave With a neighbor",
        JSONObject(map)
    )
    if (Analytics.enabled) {
        val appAnalyticsEvent: AnalyticsEvent =
            AnalyticsEvent("Change Delivery Options: Leave With a neighbor", map)
        val analyticsTracker: AnalyticsTracker? = AnalyticsTracker.get()
        // A null tracker drops the event silently rather than failing.
        if (analyticsTracker != null) analyticsTracker.track(appAnalyticsEvent)
    }
}
