/*
 * Sends the click event for picking Recent Searches in the list view sort menu. The payload is
 * built the same way as the Arriving Soonest event and differs only in its menu path and screen
 * title. The same map goes to LanvoTro on every call and to AnalyticsTracker only when
 * Analytics.enabled is true. Each call reads the current user data from the view model and keeps
 * nothing between calls.
 */
package app.home

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.support.Analytics
import app.support.AppConfig
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class RecentSearchesTracker(private val homeViewModel : HomeViewModel) {

    suspend fun invoke() {
        val systemEvent = "button"
        val contentGroup = "TrackList"
        val menu = "TrackTab/ListViewMenu/RecentSearchFilter"
        val screenTitle = "List View: Recent Searches"
        // One snapshot feeds both login fields, so they always agree with each other.
        val userDataPreference: UserDataPreference = homeViewModel.userDataCopy.value
        // A LoggedInMyChoice user yields myups_login_state 4 and product_affiliation_mychoice 1. A
        // LoggedOut user yields 1 and 0.
        val pairs = arrayOf(
            "tealium_id" to "$contentGroup/$menu",
            "screen_title" to screenTitle,
            "event_id" to "click",
            "system_event" to systemEvent,
            "content_group" to contentGroup,
            "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
            "WT.z_upsLocale" to AppConfig.locale.toString(),
            "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.carrier.example/") "PRODUCTION" else "TEST",
            "myups_login_state" to  if (LoginStatus.LoggedOut != userDataPreference.loginStatus) 4 else 1,
            "product_affiliation_mychoice" to if (userDataPreference.loginStatus == LoginStatus.LoggedInSocialMyChoice || userDataPreference.loginStatus == LoginStatus.LoggedInMyChoice) 1 else 0,
            "site_indicator" to "Carrier Beta Native Android",
            "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
        )

        val infoMap = mapOf(*pairs)

        LanvoTro.sendEvent(72, screenTitle, JSONObject(infoMap))

        if (Analytics.enabled) {
            val instances = AnalyticsTracker.instances
            // If no tracker instance exists, the null-safe call drops this copy, while the
            // LanvoTro send above has already happened.
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(screenTitle, infoMap))
        }
    }
}
