/*
 * Logs a click on the action-tray button that saves preferences for just this package. It builds
 * the same property set as the all-future-packages action, but with its own tealium_id and title.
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

internal class JustPackageSaveTrackingAction(
    private val viewModel: SysaTorViewModel
) {
    operator fun invoke() {
        // Snapshot of preferences at click time, and loginStatus drives the two login fields. For
        // example, LoggedInSocialMyChoice gives 4 and 1, and LoggedOut gives 1 and 0.
        val userPref = viewModel.userPreferencesState.value
        val props = mapOf(
            "tealium_id" to "SysaTor/JustPackageSave",
            "screen_title" to "Save Preferences: Action Tray - Just This Package",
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
        LanvoTro.sendEvent(72, "Save Preferences: Action Tray - Just This Package", JSONObject(props))
        // Only the AnalyticsTracker path depends on this flag. The LanvoTro event has already been
        // sent either way, and the same map feeds both.
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent("Save Preferences: Action Tray - Just This Package", props)
            // Forward the event to the tracking instance, if one is set up.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
