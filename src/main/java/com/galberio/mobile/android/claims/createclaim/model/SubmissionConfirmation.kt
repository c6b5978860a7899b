package com.galberio.mobile.android.claims.createclaim.model

/** Confirmation data returned for a submitted claim. */
data class SubmissionConfirmation(
    val claimId: String,
    val status: SubmissionStatus,
    val message: String,
    val pendingAttachments: List<String> = emptyList()
)
