package app.claims.tracking

import app.support.Logger2
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep

/**
 * Tracker that writes the three reporting-boundary calls to the log via
 * [Logger2].
 */
class CreateClaimLogTracker : CreateClaimTracker {
    /**
     * Only writes a debug log line; no step state is kept.
     */
    override fun onStepViewed(step: ClaimStep) {
        Logger2.d("create_claim: viewed step $step")
    }

    override fun onValidationError(field: String, messageKey: String) {
        Logger2.d("create_claim: validation error on $field - $messageKey")
    }

    override fun onSubmissionStatus(outcome: String) {
        Logger2.d("create_claim: submission status $outcome")
    }
}
