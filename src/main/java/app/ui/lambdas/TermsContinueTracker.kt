/*
 * Reads the user data preference once, so both trackers receive the same snapshot of login state
 * and registration number.
 */
package app.ui.lambdas

import app.settings.NotificationListState
import app.support.Analytics as AnalyticsSettings
import app.support.AppConfig
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import org.json.JSONObject

/**
 * Sends the terms-and-conditions Continue click to LanvoTro, and to the other tracker only
 * when tracking is enabled.
 */
object TermsContinueTracker {
    fun track(state: NotificationListState) {
        val data = state.userDataPreference.value
        val name = "App Welcome - Terms and Conditions - Continue"
        // Login state is 4 for any status except LoggedOut, which gives 1. The choice affiliation
        // is 1 only for LoggedInMyChoice or LoggedInSocialMyChoice. The environment is PRODUCTION
        // only when baseUrl exactly equals the one address tested, so any other value reports
        // TEST.
        val props = mapOf(
            "tealium_id" to "AppWelcome/TermsAndConditions/Continue",
            "screen_title" to name,
            "event_id" to "click",
            "system_event" to "button",
            "content_group" to "AppWelcome",
            "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.parcel.example/") "PRODUCTION" else "TEST",
            "myups_login_state" to if (data.loginStatus != LoginStatus.LoggedOut) 4 else 1,
            "product_affiliation_mychoice" to if (data.loginStatus != LoginStatus.LoggedInMyChoice
                && data.loginStatus != LoginStatus.LoggedInSocialMyChoice) 0 else 1,
            "site_indicator" to "Parcel Beta Native Android",
            "encrypted_login_id" to data.encryptedRegistrationNumber
        )

        // The same map is converted to a JSONObject for this call and is also used to build the
        // second tracker's event.
        LanvoTro.sendEvent(
            72,
            name,
            JSONObject(props)
        )

        // LanvoTro has already received the event whatever this setting is.
        if (AnalyticsSettings.isTrackingEnabled) {
            val event = analytics2.AnalyticsEvent(name, props)
            // getInstance may return null, and then the event is not sent to this tracker.
            val tracker = tracking.AnalyticsTracker.getInstance()
            tracker?.track(event)
        }
    }
}
