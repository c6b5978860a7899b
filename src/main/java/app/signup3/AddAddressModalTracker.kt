/*
 * Sends the analytics event for the "Add My Address" button of the email profile-creation
 * promotional modal. track reads the view model's current user data preference and builds a fixed
 * set of key/value pairs from it and from AppConfig. It sends the resulting map as JSON through
 * LanvoTro and, only while Analytics.enabled is true, through AnalyticsTracker as well.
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

public class AddAddressModalTracker(private val viewModel: EmailVerificationViewModel) {

    public suspend fun track() {
        // The cast throws when the preference value is null or of another type, so track needs a
        // loaded preference.
        val value = viewModel.userDataPreference.value as UserDataPreference
        // Derived values: LoggedOut gives myups_login_state 1 and every other status gives 4. The
        // two MyChoice statuses give product_affiliation_mychoice 1 and all others give 0.
        // WT.z_env is PRODUCTION only when baseUrl matches exactly.
        val pairs = arrayOf<Pair<String, Any?>>(
                PairFactory.pairOf(value, "userDataPreference", "tealium_id", "UserProfile/AddAddress"),
                Pair("screen_title", "Profile Creation w/Email: Promotional Modal - Add My Address"),
                Pair("event_id", "click"),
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
        val linkedHashMap = mapOf(*pairs)
        LanvoTro.sendEvent(72, "Profile Creation w/Email: Promotional Modal - Add My Address", JSONObject(linkedHashMap))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Profile Creation w/Email: Promotional Modal - Add My Address", linkedHashMap)
            // When getInstance returns null, the second send is skipped without error.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
