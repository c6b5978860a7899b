/*
 * Sends the analytics event for the "Not Now" choice on the email profile-creation promotional
 * modal, using the same payload shape as the add-address modal event but its own screen title.
 * track casts the current user data preference, builds the pairs and turns them into one map. It
 * sends that map as JSON to LanvoTro and, when Analytics.enabled is true, as an AnalyticsEvent to
 * AnalyticsTracker.
 */
package app.signup3

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.emailverification.EmailVerificationViewModel
import address.PairFactory
import address.LocaleNames
import address.PairFactoryKt as LocalePairFactory
import app.support.AppConfig
import app.support.Analytics
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import org.json.JSONObject

class NotNowModalTracker(private val viewModel: EmailVerificationViewModel) {

    public suspend fun track() {
        // This throws if the preference is null or not a UserDataPreference.
        val value = viewModel.userDataPreference.value as UserDataPreference
        val pairOf = PairFactory.pairOf(value, "userDataPreference", "tealium_id", "UserProfile/AddAddress")
        val pair2 = Pair("screen_title", "Profile Creation w/Email: Promotional Modal - Not Now")
        val pair3 = Pair("event_id", "click")
        // For example, a LoggedInMyChoice user gets myups_login_state 4 and
        // product_affiliation_mychoice 1, while a LoggedOut user gets 1 and 0.
        val pairs = arrayOf<Pair<String, Any?>>(
                pairOf,
                pair2,
                pair3,
                Pair("system_event", "button"),
                Pair("content_group", "UserProfile"),
                Pair("WT.z_osLocale", LocaleNames.displayLanguageOf(AppConfig.locale, "getDisplayLanguage(...)")),
                LocalePairFactory.makePair("WT.z_upsLocale", "en_US", AppConfig),
                Pair("WT.z_env", if (AppConfig.baseUrl == "https://onlinetools.carrier.example/") "PRODUCTION" else "TEST"),
                Pair("myups_login_state", if (value.loginStatus == LoginStatus.LoggedOut) 1 else 4),
                Pair("product_affiliation_mychoice", if (value.loginStatus == LoginStatus.LoggedInMyChoice || value.loginStatus == LoginStatus.LoggedInSocialMyChoice) 1 else 0),
                Pair("site_indicator", "Carrier Beta Native Android"),
                Pair("encrypted_login_id", value.encryptedRegistrationNumber)
        )
        // mapOf keeps the pairs in their given order, and this one map instance feeds both
        // channels.
        val linkedHashMap = mapOf(*pairs)
        LanvoTro.sendEvent(72, "Profile Creation w/Email: Promotional Modal - Not Now", JSONObject(linkedHashMap))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Profile Creation w/Email: Promotional Modal - Not Now", linkedHashMap)
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
