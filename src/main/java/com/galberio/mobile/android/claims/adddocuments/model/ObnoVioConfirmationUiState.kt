package com.galberio.mobile.android.claims.adddocuments.model

/**
 * UI state for the Add Claim Documents confirmation page.
 */
data class ObnoVioConfirmationUiState(
    val phase: ConfirmationPhase = ConfirmationPhase.Uploading,
    val uploaded: Int = 0,
    val total: Int = 0,
    val progress: Float = 0f,
    /** True while files are still being uploaded. */
    val isUploading: Boolean = true,
    val claimNumber: String = "",
)
