package com.galberio.mobile.android.claims.createclaim.model

/**
 * What the claim's confirmation shows of a submission: its number, and how its attachments'
 * uploads stand (how many, how many uploaded, whether one failed, whether all are done, the
 * share done).
 */
data class ConfirmationUiState(
    val claimNumber: String?,
    val claimId: String?,
    val total: Int,
    val uploaded: Int,
    val hasFailure: Boolean,
    val isComplete: Boolean,
    val progress: Float,
)
