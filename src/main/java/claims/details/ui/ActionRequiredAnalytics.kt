/*
 * Records the claims-tab action-required icon view. The event is sent with the current user data
 * state, or with null when no search view model was given.
 */
package claims.details.ui

import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import app.claims4.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class ActionRequiredAnalytics(
    private val userData: SearchViewModel?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val event = AnalyticsEvent.E8_14_1_11_CLAIMS_TAB_ACTION_REQUIRED_ICON_VIEW
        val userDataPreference =
            userData?.userDataState?.value
        ClaimsEventTracker.track(event, userDataPreference)
    }
}
