/*
 * Records the Return to Sender back-arrow exit. It builds one tracking string from the user data
 * and the view model's country, then reports it under one event name to LanvoTro and, when
 * allowed, to the analytics tracker. LanvoTro gets the string parsed as JSON, while the tracker
 * gets it as it is.
 */
package app.ui.delivery

import app.changedelivery.ReturnToSenderViewModel
import app.di.UserDataMap
import analytics2.AnalyticsEvent
import app.support.Analytics
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

internal suspend fun backArrowEventSuspendLambda(userData: UserDataPreference, currentvm: ReturnToSenderViewModel) {
    // Only the country is read from the view model; no other state of it is used or changed.
    val country = currentvm.country
    // The label passed here ends with " - ", which the event name sent below lacks; the page path
    // and section are fixed for this screen.
    val trackingString = UserDataMap.buildParams(
        userData,
        "Change Delivery - Return to Sender: Exit - Back Arrow - ",
        country,
        "ChangeDelivery/Options/ReturnToSender/Exit/Back",
        "ChangeDelivery"
    )
    // Always sent to LanvoTro; the tracker below also needs Analytics.enabled and a non-null
    // instance.
    LanvoTro.sendEvent(72, "Change Delivery - Return to Sender: Exit - Back Arrow", JSONObject(trackingString))
    if (Analytics.enabled) {
        AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent(
                "Change Delivery - Return to Sender: Exit - Back Arrow",
                trackingString
            )
        )
    }
}
