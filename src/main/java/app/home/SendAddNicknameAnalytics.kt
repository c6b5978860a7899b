package app.home

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.support.Analytics
import app.support.AppConfig
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import org.json.JSONObject

// Reports the "Add Nickname" more-options click.
internal class SendAddNicknameAnalytics(private val viewModel: HomeViewModel) {
    /**
     * As for the change-delivery event, nothing is sent when tracking is disabled.
     */
    suspend operator fun invoke() {
        if (!viewModel.repository.isTrackingEnabled()) return
        // Build analytics data from the current user data
        val userData = viewModel.userDataCopy.value
        // The metadata is built from a single read of userDataCopy, so all fields describe the
        // same user state.
        val trackEventMetadata = mapOf(

            Pair(
                "tealium_id", "TrackList/MoreOptionsMenu/AddNickName"
            ),

            // Screen identification
            Pair(
                "screen_title", "More Options: Add Nickname"
            ),

            Pair(
                "event_id", "click"
            ),

            Pair(
                "system_event", "button"
            ),

            // Content grouping
            Pair(
                "content_group", "TrackList"
            ),

            // Locale information
            Pair(
                "WT.z_osLocale", AppConfig.deviceLocale.displayLanguage
            ),

            Pair(
                "WT.z_upsLocale", "en_US"
            ),

            // Environment
            Pair(
                "WT.z_env", if (AppConfig.displayBaseUrl == "https://onlinetools.example/") {
                    "PRODUCTION"
                } else {
                    "TEST"
                }
            ),

            // User authentication state
            Pair(
                "myups_login_state", if (userData.loginStatus == LoginStatus.LoggedOut) {
                    // Any status other than LoggedOut reports 4, including every logged-in
                    // variant.
                    1
                } else {
                    4
                }
            ),

            Pair(
                "product_affiliation_mychoice",
                if (userData.loginStatus == LoginStatus.LoggedInMyChoice || userData.loginStatus == LoginStatus.LoggedInSocialMyChoice) 1 else 0
            ),

            // Site indicator
            Pair(
                "site_indicator", "Carrier Beta Native Android"
            ),

            // Encrypted user identifier
            Pair(
                "encrypted_login_id", userData.encryptedRegistrationNumber
            )
        )

        // Send the event to Quantum Metric
        LanvoTro.sendEvent(
            72,
            "More Options: Add Nickname",
            JSONObject(trackEventMetadata as Map<*, *>)
        )

        // Forward the event to the analytics tracker when enabled
        if (Analytics.toggle()) {
            // trackEventMetadata already has its type from mapOf, so it is passed without a cast.
            val analyticsEvent = AnalyticsEvent(
                name = "More Options: Add Nickname",
                metadata = trackEventMetadata
            )
            // When no tracker implementation is current, the event is silently dropped.
            AnalyticsTracker.getCurrentImplementation()?.trackEvent(analyticsEvent)
        }
    }
}
