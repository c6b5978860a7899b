/*
 * Holds pre-check results; every flag defaults to false, so a default-built response asks for no
 * paperwork, investigation or review.
 */
package com.galberio.mobile.android.claims.createclaim.model

import java.math.BigDecimal

/**
 * Only the maximum payment is numeric; the other amounts and the rate stay nullable strings.
 */
data class ClaimPreCheckResponse(
    val weightRate: String? = null,
    val isPaymentPaperworkRequired: Boolean = false,
    val maximumPaymentAmount: BigDecimal = BigDecimal.ZERO,
    val isInvestigationRequired: Boolean = false,
    val isInternalReviewRequired: Boolean = false,
    val claimSourceofRecord: String? = null,
    val hasClaimExceptions: Boolean = false,
    val countryMaxLiability: String? = null,
    val claimsPaymentAmount: String? = null
)
