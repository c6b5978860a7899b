/*
 * Sends one fixed claim-details analytics event to ClaimsEventTracker, with the user data the view
 * model currently holds, or null when there is no view model.
 */
package claims.details.ui

import actions3.ClaimsViewModel
import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker

class ClaimDetailsVisitTracker(val viewModel: ClaimsViewModel?) {
    suspend fun run() {
        ClaimsEventTracker.track(
            AnalyticsEvent.E8_14_2_19_CLAIM_DETAILS_VISIT_UPS_COM_POPUP_VIEW,
            viewModel?.userDataStateFlow?.value
        )
    }
}
