/*
 * Holds a claim precheck result: three required-step flags and four amount fields.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON properties are ignored during Jackson deserialization. The amounts stay nullable
 * strings, and nothing here parses them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrecheckData(
    val isPaymentPaperworkRequired: Boolean = false,
    val isInvestigationRequired: Boolean = false,
    val isInternalReviewRequired: Boolean = false,
    val maximumPaymentAmount: String? = null,
    val weightRate: String? = null,
    val countryMaxLiability: String? = null,
    val claimsPaymentAmount: String? = null,
)
