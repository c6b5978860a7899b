/*
 * When shouldTrack is set, clears the documents-uploaded flag from the saved state, reloads the
 * claim if a view model is given, and logs the post-upload screen view.
 */
package claims.details.ui

import actions3.ClaimsViewModel
import analytics.AnalyticsScreen
import tracking.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle

fun ClaimDocumentsUploadedEffect(shouldTrack: Boolean, savedStateHandle: SavedStateHandle, viewModel: ClaimsViewModel?, claimId: String) {
    if (shouldTrack) {
        savedStateHandle.remove<Any?>("claim_documents_uploaded")
        if (viewModel != null) {
            viewModel.loadClaim(claimId)
        }
        AnalyticsTracker.track(AnalyticsScreen.E8_18_2_10_19_CLAIM_DETAILS_POST_UPLOAD_SCREEN, null)
    }
}
