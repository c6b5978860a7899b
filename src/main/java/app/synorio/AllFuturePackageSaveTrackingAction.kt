/*
 * Records a click on the action-tray button that saves preferences for all future packages. A
 * single property map is built from the view model's user preferences and from AppConfig. It is
 * sent through LanvoTro.sendEvent as a JSONObject and, only when Analytics.isEnabled, is also
 * wrapped in an AnalyticsEvent for the shared AnalyticsTracker.
 */
package app.synorio

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import app.support.Analytics
import app.support.AppConfig
import sysator.SysaTorViewModel
import org.json.JSONObject
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker

internal class AllFuturePackageSaveTrackingAction(
    private val viewModel: SysaTorViewModel
) {
    operator fun invoke() {
        // Read once so every property comes from the same preferences snapshot, taken at click
        // time.
        val userPref = viewModel.userPreferencesState.value
        // Any login status other than LoggedOut gives myups_login_state 4, and LoggedOut gives 1;
        // LoggedInMyChoice gives state 4 and affiliation 1. WT.z_env is PRODUCTION only when
        // baseUrl matches that exact string.
        val props = mapOf(
            "tealium_id" to "SysaTor/AllFuturePackageSave",
            "screen_title" to "Save Preferences: Action Tray - All Future Packages",
            "event_id" to "click",
            "system_event" to "button",
            "content_group" to "SysaTor",
            "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST",
            "myups_login_state" to if (userPref.loginStatus != LoginStatus.LoggedOut) 4 else 1,
            "product_affiliation_mychoice" to if (userPref.loginStatus == LoginStatus.LoggedInMyChoice || userPref.loginStatus == LoginStatus.LoggedInSocialMyChoice) 1 else 0,
            "site_indicator" to "Acme Beta Native Android",
            "encrypted_login_id" to userPref.encryptedRegistrationNumber
        )
        LanvoTro.sendEvent(72, "Save Preferences: Action Tray - All Future Packages", JSONObject(props))
        // The LanvoTro call above is not gated by this flag.
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent("Save Preferences: Action Tray - All Future Packages", props)
            // Forward the event to the tracking instance, if one is set up.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
