/*
 * Carries pre-check inputs; the total value is kept as a string, defaulting to "0" in USD.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class ClaimPreCheckRequest(
    val totalvalue: String = "0",
    val isPersonalItem: Boolean = false,
    val currencyCode: String = "USD",
    val claimType: String = ""
)
