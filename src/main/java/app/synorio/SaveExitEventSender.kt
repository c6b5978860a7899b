/*
 * Builds one analytics parameter map for the exit icon tap on the save-preferences action tray and
 * reports it twice: to LanvoTro.sendEvent as JSON, and to the tracker singleton when analytics is
 * enabled. Login status and the encrypted registration number come from the view model's current
 * user preferences, and the environment label comes from the configured base URL.
 */
package app.synorio

import app.support.Analytics
import app.support.AppConfig
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker as p_2
import org.json.JSONObject
import analytics2.AnalyticsEvent as d_2

class SaveExitEventSender(
    private val viewModel: SysaTorViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws if the preferences state holds anything other than a UserDataPreference.
        val sysaTorSaved = viewModel.userPreferencesState.value as UserDataPreference
        // This is an exact string match, so any other base URL, even one that differs only by a
        // trailing slash, is reported as TEST.
        val baseUrl =
            if (AppConfig.baseUrl == "https://onlinetools.example/") {
                "PRODUCTION"
            } else {
                "TEST"
            }
        val params = buildMap<String, Any?> {
            put(
                "tealium_id",
                "SysaTor/Exit",
            )
            put(
                "screen_title",
                "Save Preferences: Action Tray - Exit Icon",
            )
            put(
                "event_id",
                "click",
            )
            put(
                "system_event",
                "button",
            )
            put(
                "content_group",
                "SysaTor",
            )
            val locale = AppConfig.deviceLocale
            // The language name is rendered in the device locale itself, so a German locale gives
            // "Deutsch" rather than "German".
            val displayLanguage = locale.getDisplayLanguage(locale)
            put(
                "WT.z_osLocale",
                displayLanguage,
            )
            put(
                "WT.z_upsLocale",
                "en_US",
            )
            put(
                "WT.z_env",
                baseUrl,
            )
            val state: LoginStatus = sysaTorSaved.loginStatus
            // LoggedOut maps to 1, and every other status maps to 4.
            put(
                "myups_login_state",
                if (state == LoginStatus.LoggedOut) 1 else 4,
            )
            // This is 1 only for LoggedInMyChoice and LoggedInSocialMyChoice, otherwise 0.
            put(
                "product_affiliation_mychoice",
                if (state != LoginStatus.LoggedInMyChoice && state != LoginStatus.LoggedInSocialMyChoice) 0 else 1,
            )
            put(
                "site_indicator",
                "Acme Beta Native Android",
            )
            put(
                "encrypted_login_id",
                sysaTorSaved.encryptedRegistrationNumber,
            )
        }
        // The same map is serialized through JSONObject here and passed unchanged to the tracker
        // below.
        LanvoTro.sendEvent(
            72,
            "Save Preferences: Action Tray - Exit Icon",
            JSONObject(params),
        )
        // If getInstance returns null, the tracking call is skipped without error.
        if (Analytics.enabled) {
            p_2.getInstance()
                ?.track(
                    d_2(
                        "Save Preferences: Action Tray - Exit Icon",
                        params,
                    ),
                )
        }
    }
}
