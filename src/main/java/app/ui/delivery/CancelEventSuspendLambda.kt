/*
 * Reports the Return to Sender cancel exit. The tracking string is built the same way as for the
 * back-arrow events, but with the Cancel label and page path.
 */
package app.ui.delivery

import analytics2.AnalyticsEvent
import app.di.UserDataMap
import app.support.Analytics
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * Sends the Return to Sender cancel event to LanvoTro always, and to the analytics tracker
 * only when enabled.
 */
internal suspend fun cancelEventSuspendLambda(userData: UserDataPreference, country: String) {
    // The country comes from the caller. The label passed to buildParams has a trailing " - " that
    // the event name lacks.
    val trackingString = UserDataMap.buildParams(
        userData,
        "Change Delivery - Return to Sender: Exit - Cancel - ",
        country,
        "ChangeDelivery/Options/ReturnToSender/Exit/Cancel",
        "ChangeDelivery"
    )
    // The built string must parse as a JSON object; if JSONObject throws, neither LanvoTro nor the
    // tracker receives the event.
    LanvoTro.sendEvent(72, "Change Delivery - Return to Sender: Exit - Cancel", JSONObject(trackingString))
    if (Analytics.enabled) {
        AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent(
                "Change Delivery - Return to Sender: Exit - Cancel",
                trackingString
            )
        )
    }
}
