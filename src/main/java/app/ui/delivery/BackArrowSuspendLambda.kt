/*
 * Sends the same back-arrow exit event as backArrowEventSuspendLambda, but takes the country as a
 * plain argument instead of reading it from a ReturnToSenderViewModel.
 */
package app.ui.delivery

import app.di.UserDataMap
import analytics2.AnalyticsEvent
import app.support.Analytics
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

internal suspend fun backArrowSuspendLambda(userData: UserDataPreference, country: String) {
    val trackingString = UserDataMap.buildParams(
        userData,
        "Change Delivery - Return to Sender: Exit - Back Arrow - ",
        country,
        "ChangeDelivery/Options/ReturnToSender/Exit/Back",
        "ChangeDelivery"
    )
    // JSONObject throws if trackingString is not a JSON object, and that ends the function before
    // the tracker branch runs.
    LanvoTro.sendEvent(72, "Change Delivery - Return to Sender: Exit - Back Arrow", JSONObject(trackingString))
    if (Analytics.enabled) {
        // If getInstance() returns null, the tracker is skipped without any error.
        AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent(
                "Change Delivery - Return to Sender: Exit - Back Arrow",
                trackingString
            )
        )
    }
}
