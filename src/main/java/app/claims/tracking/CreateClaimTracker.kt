package app.claims.tracking

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep

/**
 * Reporting boundary for the Create-Claim flow.
 */
interface CreateClaimTracker {
    /** Step screen rendered. */
    fun onStepViewed(step: ClaimStep)

    /**
     * Per-field inline validation error.
     */
    fun onValidationError(field: String, messageKey: String)

    /**
     * Submission completed with [outcome].
     */
    fun onSubmissionStatus(outcome: String)
}
