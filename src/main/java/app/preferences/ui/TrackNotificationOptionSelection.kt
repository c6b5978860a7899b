/*
 * Returns a suspend lambda that reports a notification-option click. The user preference is read
 * when the lambda runs, not when it is created. A single property map is built from that
 * preference and the app config, then sent to LanvoTro. Only when Analytics.enabled is true is the
 * same map also wrapped in an AnalyticsEvent for the tracker. Login state is 4 for any status
 * other than LoggedOut, and 1 otherwise. The MyChoice flag is 1 only for the two MyChoice
 * statuses. The environment reads PRODUCTION only when baseUrl equals the production string
 * exactly.
 */
package app.preferences.ui

import analytics2.AnalyticsEvent
import address.LocaleNames
import address.PairFactory
import address.PairFactoryKt.makePair
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AppConfig
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.sysator.PreferenceViewModel

/**
 * Reports the notification option selection to LanvoTro and,
 * when analytics is enabled, to the analytics tracker.
 */
internal fun trackNotificationOptionSelection(
    viewModel: PreferenceViewModel
): suspend CoroutineScope.() -> Unit = {
    val userDataPreference: UserDataPreference = viewModel.userPreferenceRef.value
    val pairArr: Array<Pair<String, Any?>> = arrayOf(
        PairFactory.pairOf(
            userDataPreference,
            "userDataPreference",
            "tealium_id",
            "Home/ProfileMenu/Preferences/Notifications"
        ),
        kotlin.Pair("screen_title", "User Menu - Preferences - Notifications - Notifications Option Selection"),
        kotlin.Pair("event_id", "click"),
        kotlin.Pair("system_event", "button"),
        kotlin.Pair("content_group", "Home/ProfileMenu/Preferences"),
        kotlin.Pair(
            "WT.z_osLocale",
            LocaleNames.displayLanguageOf(
                AppConfig.systemLanguage,
                "getDisplayLanguage(...)"
            )
        ),
        makePair(
            "WT.z_upsLocale",
            "en_US",
            AppConfig
        ),
        kotlin.Pair(
            "WT.z_env",
            (if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST").toString()
        ),
        kotlin.Pair(
            "myups_login_state",
            if (userDataPreference.loginStatus != LoginStatus.LoggedOut) 4 else 1
        ),
        kotlin.Pair(
            "product_affiliation_mychoice",
            if (userDataPreference.loginStatus == LoginStatus.LoggedInMyChoice || userDataPreference.loginStatus == LoginStatus.LoggedInSocialMyChoice) 1 else 0
        ),
        kotlin.Pair("site_indicator", "Example Beta Native Android"),
        kotlin.Pair("encrypted_login_id", userDataPreference.encryptedRegistrationNumber)
    )
    val map = mapOf(*pairArr)
    LanvoTro.sendEvent(
        72,
        "User Menu - Preferences - Notifications - Notifications Option Selection",
        JSONObject(map)
    )
    if (Analytics.enabled) {
        // The same map sent to LanvoTro is reused, so both receivers get identical
        // properties.
        val analyticsEvent = AnalyticsEvent(
            "User Menu - Preferences - Notifications - Notifications Option Selection",
            map
        )
        // When getInstance returns null, the tracker copy is dropped without error, while LanvoTro
        // has already received the event.
        val analyticsTracker2 = AnalyticsTracker.getInstance()
        if (analyticsTracker2 != null) {
            analyticsTracker2.track(analyticsEvent)
        }
    }
}
