/*
 * Logs a screen-view analytics event for the action tray when run as a coroutine. It reads the
 * view model's current user preferences once and derives the login, affiliation and encrypted-id
 * fields from that single snapshot. It adds those to fixed screen, locale and environment fields.
 */
package app.synorio

import address.LocaleNames
import address.PairFactory
import address.PairFactoryKt.makePair
import app.support.Analytics
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.LoginStatus
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope

class ActionTrayTrackingLambda(
    private val viewModel: SysaTorViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Read once so every field below comes from the same preferences value, even if the state
        // changes during the call.
        val preferences = viewModel.userPreferencesState.value
        val userData = PairFactory.pairOf(
            preferences,
            "userDataPreference",
            "tealium_id",
            "SysaTor/ActionTray"
        )
        val screenTitle = "Save Preferences: Action Tray Screen"
        // The event name equals screen_title. WT.z_env is PRODUCTION only for an exact match of
        // the base URL, otherwise TEST. A LoggedInMyChoice user gets myups_login_state 4 and
        // product_affiliation_mychoice 1, while a logged-out user gets 1 and 0.
        Analytics.logEvent(
            screenTitle,
            mapOf(
                userData,
                Pair("screen_title", screenTitle),
                Pair("event_id", "view"),
                Pair("system_event", "screen"),
                Pair("content_group", "SysaTor"),
                Pair(
                    "WT.z_osLocale",
                    LocaleNames.displayLanguageOf(AppConfig.locale, "getDisplayLanguage(...)")
                ),
                makePair("WT.z_upsLocale", "en_US", AppConfig),
                Pair("WT.z_env", if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST"),
                Pair(
                    "myups_login_state",
                    if (preferences.loginStatus == LoginStatus.LoggedOut) 1 else 4
                ),
                Pair(
                    "product_affiliation_mychoice",
                    if (
                        preferences.loginStatus == LoginStatus.LoggedInMyChoice ||
                        preferences.loginStatus == LoginStatus.LoggedInSocialMyChoice
                    ) 1 else 0
                ),
                Pair("site_indicator", "Parcelgo Beta Native Android"),
                Pair("encrypted_login_id", preferences.encryptedRegistrationNumber)
            )
        )
    }
}
