/*
 * Records the return-to-sender delivery choice: parameters built from the user preference go to
 * LanvoTro under event code 72 and, wrapped in an AnalyticsEvent with the same name, to the
 * tracker.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.support.Analytics
import app.support.returnToSenderParams
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker

suspend fun CoroutineScope.ReturnToSenderEvent(preference: UserDataPreference) {
    val map = returnToSenderParams(preference)
    LanvoTro.sendEvent(
        72,
        "Change Delivery Options: Return to sender",
        JSONObject(map)
    )
    // The tracker path is gated by Analytics.enabled; LanvoTro above is not.
    if (Analytics.enabled) {
        val appAnalyticsEvent: AnalyticsEvent =
            AnalyticsEvent("Change Delivery Options: Return to sender", map)
        val analyticsTracker: AnalyticsTracker? = AnalyticsTracker.get()
        // When no tracker is registered, the tracked copy is skipped without any error.
        if (analyticsTracker != null) analyticsTracker.track(appAnalyticsEvent)
    }
}
