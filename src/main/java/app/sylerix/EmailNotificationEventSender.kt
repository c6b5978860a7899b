/*
 * Snapshots the current user preference once and builds a single attribute map from it plus fixed
 * screen and environment values. The same map goes to both sinks, so their attributes match.
 * LanvoTro always receives it as a JSONObject, while the Analytics sink sees it only behind the
 * flag.
 */
package app.sylerix

import tracking.AnalyticsTracker as Analytics
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsFlags
import app.support.AppConfig
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import app.userlogin.flow.LoginViewModel
import org.json.JSONObject
import address.PairFactoryKt as LocalePairFactory
import address.LocaleNames
import address.PairFactory

/**
 * Sends the email notification submission event to LanvoTro and, when the flag is on, to
 * Analytics too, using one shared attribute map.
 */
class EmailNotificationEventSender(val viewModel: LoginViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read once, so every attribute below comes from the same preference state even if it
        // changes during the call.
        val userDataPreference: UserDataPreference = viewModel.userDataPreference.value
        // Derived values: myups_login_state is 1 when the status is LoggedOut and 4 for any other
        // status. product_affiliation_mychoice is 1 only for LoggedInMyChoice or
        // LoggedInSocialMyChoice, else 0. WT.z_env is PRODUCTION only on an exact match with the
        // production base URL string, so even a missing trailing slash yields TEST.
        val it = mapOf(
            PairFactory.pairOf(
                userDataPreference,
                "userDataPreference",
                "tealium_id",
                "Home/ProfileMenu/Preferences/EmailNotificationsSave"
            ), Pair(
                "screen_title",
                "User Menu - Preferences - Notifications - Email Notification Submission"
            ), Pair("event_id", "click"), Pair("system_event", "button"), Pair(
                "content_group",
                "Home/ProfileMenu/Preferences"
            ), Pair(
                "WT.z_osLocale",
                LocaleNames.displayLanguageOf(AppConfig.locale, "getDisplayLanguage(...)")
            ), LocalePairFactory.makePair("WT.z_upsLocale", "en_US", AppConfig),
            Pair(
                "WT.z_env",
                if (AppConfig.baseUrl == "https://onlinetools.parcelco.example/") "PRODUCTION" else "TEST"
            ), Pair(
                "myups_login_state",
                Integer.valueOf(
                    if (!(userDataPreference.loginStatus !== LoginStatus.LoggedOut)) 1 else 4
                )
            ),
            Pair(
                "product_affiliation_mychoice",
                Integer.valueOf(if (userDataPreference.loginStatus !== LoginStatus.LoggedInMyChoice && userDataPreference.loginStatus !== LoginStatus.LoggedInSocialMyChoice) 0 else 1)
            ),
            Pair("site_indicator", "Parcelco Beta Native Android"),
            Pair("encrypted_login_id", userDataPreference.encryptedRegistrationNumber)
        )
        // The map is converted to JSON only for this call; the same map object is reused unchanged
        // for Analytics below.
        LanvoTro.sendEvent(
            72,
            "User Menu - Preferences - Notifications - Email Notification Submission",
            JSONObject(it)
        )
        if (AnalyticsFlags.isEnabled) {
            // If getInstance() returns null, the event is dropped without any error.
            Analytics.getInstance()?.track(
                AnalyticsEvent(
                    "User Menu - Preferences - Notifications - Email Notification Submission",
                    it
                )
            )
        }
    }
}
