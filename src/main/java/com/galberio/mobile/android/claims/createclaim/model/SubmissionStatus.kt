package com.galberio.mobile.android.claims.createclaim.model

/** Possible outcomes when the claim submission is processed. */
enum class SubmissionStatus {
    Success,
    NeedsDocuments,
    /**
     * RetryableError and Hold have no matching SubmissionResult subtype name.
     */
    RetryableError,
    Hold
}
