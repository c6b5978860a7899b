/*
 * Builds a flat map of click-tracking fields from fixed strings, AppConfig settings and the login
 * state held in HomeViewModel.userDataCopy, then sends that one map to two sinks. The JSON copy
 * goes to LanvoTro on every call. The AnalyticsTracker copy goes only when Analytics.enabled is
 * true and an instance exists. No state is kept between calls, so each invoke reads the view
 * model's current user data.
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

/**
 * Builds the analytics payload for choosing "Arriving Soonest" in the list view sort menu and
 * sends it to LanvoTro and, when enabled, the analytics tracker.
 */
class ArrivingSoonestTracker(private val homeViewModel: HomeViewModel) {

    suspend fun invoke() {
        val systemEvent = "button"
        val contentGroup = "TrackList"
        val menu = "TrackTab/ListViewMenu/ArrivingSoonestFilter"
        val screenTitle = "List View: Sort By Arriving Soonest"
        // The user data is read once, so every login-derived field below comes from the same
        // snapshot.
        val userDataPreference: UserDataPreference = homeViewModel.userDataCopy.value
        // myups_login_state is 1 for LoggedOut and 4 for any other status.
        // product_affiliation_mychoice is 1 only for LoggedInMyChoice or LoggedInSocialMyChoice.
        // WT.z_env is PRODUCTION only on an exact string match with the fixed URL; any other
        // baseUrl, even one differing just by its trailing slash, gives TEST.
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

        // All keys are distinct, so no pair overwrites another, and mapOf keeps the pairs in
        // insertion order.
        val infoMap = mapOf(*pairs)

        LanvoTro.sendEvent(72, screenTitle, JSONObject(infoMap))

        if (Analytics.enabled) {
            val instances = AnalyticsTracker.instances
            // getInstance may return null, in which case the safe call skips tracking without
            // error.
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(screenTitle, infoMap))
        }
    }

}
