/*
 * Handles a tap on one account row. Invoking it reports a click event built from the user state
 * and the app config, first to LanvoTro and then, if Analytics.enabled, to the tracker. It then
 * calls selectAccount with the row index given at construction. ValroRenListItemContent creates
 * one of these per row and keeps it in the composer's remembered slot.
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
 * index is the list position this row was built for; it reaches selectAccount unchanged.
 */
class SelectAccountOtherAccountAction(
    val index: Int,
    val navController: NavHostController,
    val context: Context,
    val onAccountSelected: (String?, SnackbarDuration, String?) -> Unit,
    val state: ValroRenUserState
) : () -> Unit {
    override fun invoke() {
        val userData = state.userData
        // Same fields as the cancel action apart from tealium_id and screen_title; for example, a
        // LoggedInSocialMyChoice user gives myups_login_state 4 and product_affiliation_mychoice
        // 1, while LoggedOut gives 1 and 0.
        val analyticsData = mapOf(
            "tealium_id" to "Ship/Switch Account/Select",
            "screen_title" to "Ship a Package: Select Parcelco Account - Other Account Selection",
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
        // Always sent to LanvoTro, whatever the Analytics.enabled setting.
        LanvoTro.sendEvent(72, "Ship a Package: Select Parcelco Account - Other Account Selection", JSONObject(analyticsData))
        if (Analytics.enabled) {
            // If getTrackers() returns null, tracking is skipped and the selection below still
            // runs.
            AnalyticsTracker.getTrackers()?.track(AnalyticsEvent("Ship a Package: Select Parcelco Account - Other Account Selection", analyticsData))
        }
        selectAccount(
            index,
            navController,
            context,
            onAccountSelected,
            state
        )
    }
}
