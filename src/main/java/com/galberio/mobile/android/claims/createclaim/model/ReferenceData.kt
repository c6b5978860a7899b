/*
 * Holds a shipment reference number and replacement-shipment details.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON fields are skipped, and the strings default to empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReferenceData(
    val referenceNumber: String = "",
    val isReplacementShipment: Boolean = false,
    val reshippedTrackingNumber: String = ""
)
