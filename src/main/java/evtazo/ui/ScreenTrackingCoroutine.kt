package evtazo.ui

import analytics.claims.EvtaZoEvent
import analytics.claims.ClaimsAnalytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
// Tracks the screen event for the given user data preference.
class ScreenTrackingCoroutine(
    val userDataPreference: UserDataPreference,
) {
    /**
     * Each invocation records one EvtaZoEvent.SCREEN event, so calling it again tracks the
     * screen again.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        ClaimsAnalytics.trackClaim(
            claimsAnalyticsEvent = EvtaZoEvent.SCREEN,
            userDataPreference = userDataPreference,
        )
    }
}
