package com.galberio.mobile.android.claims.adddocuments.model

import com.galberio.mobile.android.claims.createclaim.model.RequesterRole

/**
 * UI state for the Add Claim Documents step: the file list, the currently selected requester
 * role, any transient error and the terms-and-conditions checkbox state.
 */
data class ObnoVioUiState(
    val attachments: List<ObnoVioAttachment> = emptyList(),
    val errorMessage: String? = null,
    val selectedRole: RequesterRole? = null,
    /** Whether the user has accepted the Terms & Conditions. */
    val termsAccepted: Boolean = false,
) {
    /**
     * Returns a copy with only the page-level error cleared; errors stored on individual
     * attachments and all other fields stay as they were.
     */
    fun clearError(): ObnoVioUiState {
        return copy(errorMessage = null)
    }
}
