/*
 * Claim-filing eligibility result; only canFileClaim is required, while isEligible defaults false
 * and other details default empty or null.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class ClaimEligibility (
    val canFileClaim: Boolean,
    val reason: String? = null,
    val isEligible: Boolean = false,
    val eligibilityMessages: List<EligibilityMessage> = emptyList(),
    val claimsLiteEligibilityResponse: ClaimEligibilityResponse? = null,
    val errorCode: String? = null
)
