/*
 * Reports a Create a Pickup button click on the Home Health informational screen. One parameter
 * map is built from the user's data preference and sent to two analytics sinks.
 */
package app.pickup3

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.pickup3.model.InformationalScreenState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

class CreatePickupClickTracking(
    private val state: InformationalScreenState
) {


    internal suspend operator fun invoke() {
        // The Tealium id, screen name and content group are fixed; only the user data preference
        // changes from call to call.
        val systemIds: Map<String, Any?> = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = state.userDataPreference,
            tealiumId = "Healthcare/Informational/CreatePickup/ButtonClick",
            screenName = "Home Health - Informational Screen - Create a Pickup",
            contentGroup = "Healthcare"
        )
        LanvoTro.sendEvent(
            72,
            "Home Health - Informational Screen - Create a Pickup",
            JSONObject(systemIds),
        )
        // The second sink is used only when Analytics is enabled, and it is skipped without error
        // if the tracker instance is null; the LanvoTro event is sent in every case.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()
                ?.logEvent(AnalyticsEvent("Home Health - Informational Screen - Create a Pickup", systemIds))
        }
    }
}

/** The coroutine that SchedulePickupAction launches to report the Create a Pickup click. */
internal fun createPickupClickTracking(state: InformationalScreenState): suspend CoroutineScope.() -> Unit =
    { CreatePickupClickTracking(state)() }
