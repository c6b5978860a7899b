/*
 * Reports the auto-approval popup event to claim-submission analytics, passing null for both
 * remaining arguments.
 */
package createclaim.ui

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil
import app.claims3.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AutoApprovalPopupLambda() {
    ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(
        AnalyticsEvent.E8_18_4_20_CLAIM_SUBMISSION_AUTO_APPROVAL_POPUP,
        null,
        null
    )
}
