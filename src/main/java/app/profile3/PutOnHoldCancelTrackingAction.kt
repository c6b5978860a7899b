/*
 * Handles the cancel link of the put-on-hold sheet: it closes the sheet through onDone, then
 * builds one analytics payload and reuses the same event label for every send.
 */
package app.profile3

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper.buildButtonClickParams as buildAnalyticsData
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker.TrackerHolder

import kotlinx.coroutines.Job

import org.json.JSONObject

class PutOnHoldCancelTrackingAction(
    private val onDone: () -> Job,
    private val userPreference: UserDataPreference,
) {

    /**
     * Sends one payload to two sinks: LanvoTro always, the tracker only when Analytics is
     * enabled.
     */
    fun run() {
        // The Job from onDone is started before tracking and is not awaited, so tracking does not
        // wait for the sheet to finish closing.
        onDone.invoke()
        val loggedPageData =
            buildAnalyticsData(
                userPreference,
                "membershipupdate/Membership/Deactivate/Cancel",
                "Profile Menu (known): My Preferences - Put Membership on Hold - Cancel",
                "membershipupdate"
            )
        LanvoTro.sendEvent(
            72,
            "Profile Menu (known): My Preferences - Put Membership on Hold - Cancel",
            JSONObject(loggedPageData)
        )
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "Profile Menu (known): My Preferences - Put Membership on Hold - Cancel", loggedPageData
            )
            // When no tracker instance exists, the event is dropped without any error.
            TrackerHolder.instance()?.track(event)
        }
    }
}
