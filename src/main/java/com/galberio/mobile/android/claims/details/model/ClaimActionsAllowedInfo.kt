/*
 * Holds four flags saying which claim actions are permitted; each defaults to false when omitted.
 */
package com.galberio.mobile.android.claims.details.model

data class ClaimActionsAllowedInfo(
    val isUpdateAllowed: Boolean = false,
    val isUploadAllowed: Boolean = false,
    val isDisputeReopenAllowed: Boolean = false,
    val isCancelAllowed: Boolean = false
)
