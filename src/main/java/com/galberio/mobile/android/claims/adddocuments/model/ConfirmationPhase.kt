package com.galberio.mobile.android.claims.adddocuments.model

/**
 * ObnoVioConfirmationUiState starts in Uploading unless another phase is passed.
 */
enum class ConfirmationPhase { Uploading, Success, Failed }
