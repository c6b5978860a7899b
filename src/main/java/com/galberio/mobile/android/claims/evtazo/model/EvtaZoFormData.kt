package com.galberio.mobile.android.claims.evtazo.model

/**
 * Immutable form data for cancelling a claim.
 */
data class EvtaZoFormData(
    val trackingNumber: String,
    val claimType: String,
    val claimNumber: String,
    val claimId: String,
    val reason: CancellationReason,
    val comments: String,
    val contactName: String,
    val contactTelephone: String,
    val contactCountry: String,
    val contactEmail: String
)
