/*
 * Runs when the user cancels the account picker. Invoking it builds one analytics map from the
 * user state and the app config, and reports it. It then calls selectAccount with -1 in place of a
 * row index, so the event is recorded before control passes on.
 */
package app.accounts.list

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AppConfig
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import androidx.navigation.NavHostController
import org.json.JSONObject
import valroren.ValroRenUserState
import tracking.AnalyticsTracker

/**
 * Implements () -> Unit, so an instance can be handed straight over as a click handler; all of its
 * inputs are fixed at construction.
 */
class SelectAccountCancelAction(
    val state: ValroRenUserState,
    val navController: NavHostController,
    val onAccountSelected: (String?, SnackbarDuration, String?) -> Unit,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        val userData = state.userData
        // WT.z_env is PRODUCTION only when the base URL string matches exactly, so any other
        // value, even without its trailing slash, gives TEST; myups_login_state is 4 for every
        // status except LoggedOut, which gives 1.
        val analyticsData = mapOf(
            "tealium_id" to "Ship/Switch Account/Select ship without an account",
            "screen_title" to "Ship a Package: Select Parcelco Account - Cancel",
            "event_id" to "click",
            "system_event" to "button",
            "content_group" to "Ship",
            "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.parcelco.example/") "PRODUCTION" else "TEST",
            "myups_login_state" to (if (userData.loginStatus != LoginStatus.LoggedOut) 4 else 1),
            "product_affiliation_mychoice" to (if (userData.loginStatus == LoginStatus.LoggedInMyChoice || userData.loginStatus == LoginStatus.LoggedInSocialMyChoice) 1 else 0),
            "site_indicator" to "Parcelco Beta Native Android",
            "encrypted_login_id" to userData.encryptedRegistrationNumber
        )
        // The event is sent to LanvoTro on every click; only the tracker below depends on
        // Analytics.enabled.
        LanvoTro.sendEvent(72, "Ship a Package: Select Parcelco Account - Cancel", JSONObject(analyticsData))
        if (Analytics.enabled) {
            // getTrackers() is called through ?., so a null result drops only the tracker event
            // and the cancel still proceeds.
            AnalyticsTracker.getTrackers()?.track(AnalyticsEvent("Ship a Package: Select Parcelco Account - Cancel", analyticsData))
        }
        // -1 goes where the other-account action passes the list position of the tapped row.
        selectAccount(
            -1,
            navController,
            context,
            onAccountSelected,
            state
        )
    }
}
