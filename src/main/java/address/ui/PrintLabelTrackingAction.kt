/*
 * Logs a page view for the label-created page. It loads user preferences from the data store,
 * reads the page state once, picks the event name from isMinolin, and passes page-view parameters
 * built by createAnalyticsEvent to Analytics.logEvent.
 */
package address.ui

import app.label.ui.LabelCreatedPageState
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope

class PrintLabelTrackingAction(
    private val dataStore: DataStoreManager,
    private val state: LabelCreatedPageState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userPref = PreferenceRepository.getUserPreference(dataStore)
        // Shadows the state field with one snapshot of pageState.value, so the event choice and
        // the tracking data use the same value.
        val state = state.pageState.value
        // isMinolin is nullable. Null is treated like false and logs the confirmation-page event.
        val event = if (state.isMinolin == true) {
            "Ship a Package: Ship Menu Landing Page - MINOLIN Complete FWS"
        } else {
            "Ship a Package: Foundational Shipping Web View - Confirmation Page"
        }
        val trackingData = createAnalyticsEvent(
            userData = userPref,
            pageState = state,
        )
        Analytics.logEvent(event, AnalyticsMapper.buildPageViewParams(trackingData))
    }
}
