/*
 * Sends one click analytics event for the cancel button on the deactivated-membership hold screen.
 * track reads the view model's current user preference, builds one property map from it and
 * AppConfig, and sends that same map to the instrumentation SDK and, when analytics is enabled, to
 * the analytics tracker.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.support.Analytics
import app.support.AppConfig
import address.PairFactoryKt.makePair
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class CancelHoldAnalytics(private val viewModel: PreferenceViewModel) {

    fun track() {
        // The cast throws if userPreferenceRef holds null or another type, so track must only run
        // once user data is loaded.
        val value = viewModel.userPreferenceRef.value as UserDataPreference

        // Login state is 4 for any status except LoggedOut and 1 for LoggedOut; the plan flag is 1
        // only for the two MyChoice login statuses.
        val map: Map<String, Any?> = mapOf(
            "tealium_id" to "Home/ProfileMenu/Preferences",
            "screen_title" to "User Menu - Preferences Put Membership on Hold - Membership Deactivated - Cancel",
            "event_id" to "click",
            "system_event" to "button",
            "content_group" to "Preferences",
            "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
            makePair("WT.z_upsLocale", "en_US", AppConfig),
            "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST",
            "myups_login_state" to if (value.loginStatus != LoginStatus.LoggedOut) 4 else 1,
            "product_affiliation_mychoice" to if (value.loginStatus == LoginStatus.LoggedInMyChoice || value.loginStatus == LoginStatus.LoggedInSocialMyChoice) 1 else 0,
            "site_indicator" to "ShipCo Beta Native Android",
            "encrypted_login_id" to value.encryptedRegistrationNumber,
        )

        LanvoTro.sendEvent(72, "User Menu - Preferences Put Membership on Hold - Membership Deactivated - Cancel", JSONObject(map))
        // The tracker call is skipped when analytics is off or instance() returns null, but the
        // SDK event above is always sent.
        if (Analytics.enabled) {
            AnalyticsTracker.instance()?.track(
                AnalyticsEvent("User Menu - Preferences Put Membership on Hold - Membership Deactivated - Cancel", map)
            )
        }
    }
}
