/*
 * Carries a claim eligibility result with account, payment and shipment details plus explanatory
 * messages.
 */
package com.galberio.mobile.android.claims.createclaim.model

/**
 * Every property has a default, so absent values read as false, 0.0, null or an empty list.
 */
data class ClaimEligibilityResponse(
    val isPelvaVikAccount: Boolean = false,
    val shipperDefaultCurrency: String? = null,
    val maximumPaymentAmount: Double = 0.0,
    val isRedirect: Boolean = false,
    val accountNumber: String? = null,
    val accountCountry: String? = null,
    val shipmentData: ShipmentData? = null,
    val isSppPhotoExists: Boolean = false,
    val isEligible: Boolean = false,
    val eligibilityMessages: List<EligibilityMessage> = emptyList()
)
