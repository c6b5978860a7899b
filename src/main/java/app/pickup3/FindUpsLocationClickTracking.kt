/*
 * Reports a Find a UPS location click on the Home Health informational screen. The button-click
 * map is built once and the same map goes to LanvoTro and, when enabled, to the analytics tracker.
 */
package app.pickup3

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

class FindUpsLocationClickTracking(
    private val userDataPreference: UserDataPreference
) {


    /**
     * Unlike the Create a Pickup tracking, this takes the user data preference directly instead of
     * the whole screen state.
     */
    internal suspend operator fun invoke() {
        val systemIds: Map<String, Any?> = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userDataPreference,
            tealiumId = "Healthcare/Informational/FindUpsLocation/ButtonClick",
            screenName = "Home Health - Informational Screen - Find a UPS location",
            contentGroup = "Healthcare"
        )
        LanvoTro.sendEvent(
            72,
            "Home Health - Informational Screen - Find a UPS location",
            JSONObject(systemIds),
        )
        // A null tracker instance skips this log, and by then the LanvoTro event has already been
        // sent.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()
                ?.logEvent(AnalyticsEvent("Home Health - Informational Screen - Find a UPS location", systemIds))
        }
    }
}

/** The coroutine that the address button launches to report the Find a location click. */
fun findLocationClickTracking(userDataPreference: UserDataPreference): suspend CoroutineScope.() -> Unit =
    { FindUpsLocationClickTracking(userDataPreference)() }
