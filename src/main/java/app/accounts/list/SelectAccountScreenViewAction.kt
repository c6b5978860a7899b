/*
 * Reports a screen view for the account selection screen as a suspend function that takes a
 * CoroutineScope. It builds the same user and environment fields as the click actions, with
 * event_id view and system_event screen, and hands them to Analytics.logEvent.
 */
package app.accounts.list

import app.support.Analytics
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.LoginStatus
import kotlinx.coroutines.CoroutineScope
import valroren.ValroRenUserState

class SelectAccountScreenViewAction(
    val state: ValroRenUserState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = state.userData
        // Login state and MyChoice values follow the click actions: 4 unless LoggedOut, which
        // gives 1, and 1 only for the two MyChoice statuses. This class does not check
        // Analytics.enabled itself.
        val data = mapOf(
            "tealium_id" to "Ship/Switch Account",
            "screen_title" to "Ship a Package: Select Parcelco Account Screen",
            "event_id" to "view",
            "system_event" to "screen",
            "content_group" to "Ship",
            "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.parcelco.example/") "PRODUCTION" else "TEST",
            "myups_login_state" to if (user.loginStatus != LoginStatus.LoggedOut) 4 else 1,
            "product_affiliation_mychoice" to if (user.loginStatus == LoginStatus.LoggedInMyChoice || user.loginStatus == LoginStatus.LoggedInSocialMyChoice) 1 else 0,
            "site_indicator" to "Parcelco Beta Native Android",
            "encrypted_login_id" to user.encryptedRegistrationNumber
        )
        // Unlike the click actions, this goes only through Analytics.logEvent and sends nothing to
        // LanvoTro directly.
        Analytics.logEvent("Ship a Package: Select Parcelco Account Screen", data)
    }
}
