/*
 * Request fields for a full eligibility check; country defaults to US.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class ClaimEligibilityFullRequest(
    val accountCountry: String = "US",
    val claimType: String = "",
    val claimRequesterType: String = "",
)
