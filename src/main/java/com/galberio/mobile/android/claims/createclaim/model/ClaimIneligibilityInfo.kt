/*
 * Describes what an ineligibility notice shows and where each of its buttons leads.
 */
package com.galberio.mobile.android.claims.createclaim.model

/**
 * Only the primary action is required.
 */
data class ClaimIneligibilityInfo(
    val titleRes: Int,
    val bodyRes: Int,
    val cta: ClaimIneligibilityCta,
    val navAction: ClaimIneligibilityNavAction,
    val ctaTextRes: Int? = null,
    val secondaryCtaTextRes: Int? = null,
    val secondaryNavAction: ClaimIneligibilityNavAction? = null,
    val bodyArgs: List<Any> = emptyList(),
)
