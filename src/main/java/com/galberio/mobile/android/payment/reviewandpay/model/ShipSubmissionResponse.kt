/*
 * Holds the parsed reply to a shipment submission: identifiers, charges, the label, a digest and a
 * shared status Response.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Response

/**
 * Keys the server sends that are not listed here are ignored rather than failing the parse.
 * Missing keys fall back to "", an empty list or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipSubmissionResponse(
        @JsonProperty("shipmentID") val shipmentID: String? = "",
        @JsonProperty("trackingNumber") val trackingNumber: String? = "",
        @JsonProperty("shipmentCharges") val shipmentCharges: List<ShipCharges>? = emptyList(),
        @JsonProperty("shippingLabel") val shippingLabel: ShippingLabel? = null,
        @JsonProperty("shipmentDigest") val shipmentDigest: String? = "",
        @JsonProperty("response") val response: Response? = null
)
