/*
 * Holds immutable additional-details form values: a replacement flag, tracking and reference
 * numbers, an optional tracking-number error, and a continue flag that defaults to true.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class AdditionalDetailsState(
    val replacementSent: Boolean = false,
    val trackingNumber: String = "",
    val referenceNumber: String = "",
    val trackingNumberError: String? = null,
    val readyToContinue: Boolean = true
)
