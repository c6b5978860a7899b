/*
 * Records the save click on the name variation edit page. Unlike the cancel path, it assembles its
 * parameter map by hand from user data, locale settings and app config. The map goes as JSON to
 * the instrumentation client and, when analytics is enabled, to the tracker. No callback follows
 * the sends.
 */
package app.membership3

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import logging.AnalyticsLogger
import address.LocaleNames
import address.PairFactory
import address.PairFactoryKt.makePair
import app.enrollment2.NameEditViewModel
import app.support.Analytics
import app.support.AppConfig
import app.support.LocaleConfig
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class NameEditSaveTracker(val viewModel: NameEditViewModel) {

    suspend fun run(result: Any?) {
        AnalyticsLogger.log(result, "Membership Name Variation Edit- Save - Click ")
        val userDataPreference = viewModel.userDataFlow.value

        val loginStatus = userDataPreference.loginStatus
        // login_state stays 1 only for LoggedOut, and every other status gives 4.
        var login_state = 1
        if (loginStatus != LoginStatus.LoggedOut) {
            login_state = 4
        }
        // mychoice is 1 only for the two MyChoice statuses. For example, LoggedInSocialMyChoice
        // yields login_state 4 and mychoice 1, while LoggedOut yields 1 and 0.
        var mychoice = 0
        if (userDataPreference.loginStatus == LoginStatus.LoggedInMyChoice ||
            userDataPreference.loginStatus == LoginStatus.LoggedInSocialMyChoice
        ) {
            mychoice = 1
        }

        // The key and value of this pair come from PairFactory, built from the user data and the
        // given strings.
        val tealiumPair = PairFactory.pairOf(
            userDataPreference,
            "userDataPreference",
            "tealium_id",
            "Menu/Preferences/MembershipDetails/EditFullName/Save"
        )

        val screenTitlePair = Pair(
            "screen_title",
            "Profile Menu (known): Membership Details - Edit Name Variations Page Save"
        )

        val eventIdPair = Pair("event_id", "click")

        val systemEventPair = Pair("system_event", "button")

        val contentGroupPair = Pair("content_group", "MembershipDetails")

        val countryLanguages = LocaleConfig.countryLanguages

        // The reported OS locale is the display language of AppConfig.defaultLocale.
        val osLocalePair = Pair(
            "WT.z_osLocale",
            LocaleNames.displayLanguageOf(AppConfig.defaultLocale, "getDisplayLanguage(...)")
        )

        val upsLocalePair = makePair(
            "WT.z_upsLocale",
            "en_US",
            AppConfig
        )

        // PRODUCTION is reported only when the base URL equals this exact string. Any other value,
        // even one differing only in a trailing slash, reports TEST.
        val envPair = Pair(
            "WT.z_env",
            if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST"
        )

        val loginStatePair = Pair("myups_login_state", login_state)

        val siteIndicatorPair = Pair("site_indicator", "Acme Beta Native Android")

        val loginIdPair = Pair(
            "encrypted_login_id",
            userDataPreference.encryptedRegistrationNumber
        )

        // The map holds twelve pairs in insertion order, and a repeated key would keep only its
        // last value. The JSON payload and the tracker event are both built from this same map.
        val params = mapOf(
            tealiumPair,
            screenTitlePair,
            eventIdPair,
            systemEventPair,
            contentGroupPair,
            osLocalePair,
            upsLocalePair,
            envPair,
            loginStatePair,
            Pair("product_affiliation_mychoice", mychoice),
            siteIndicatorPair,
            loginIdPair
        )

        // Both sends carry the same screen title, 72 as the first argument and the same parameter
        // map.
        LanvoTro.sendEvent(
            72, "Profile Menu (known): Membership Details - Edit Name Variations Page Save",
            JSONObject(params)
        )
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "Profile Menu (known): Membership Details - Edit Name Variations Page Save",
                params
            )
            val trackers = AnalyticsTracker.trackers
            // The tracker may not be set up yet; the event is dropped then.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }

    // Works on a fresh copy of the captured values, like the suspend lambda it stands for.
    suspend operator fun invoke(scope: CoroutineScope) {
        NameEditSaveTracker(viewModel).run(Unit)
    }
}
