/*
 * Top-level request body that wraps the shipment and its label specification under the keys
 * Shipment and LabelSpecification.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both parts default to null and NON_EMPTY leaves them out, so a default request serializes to an
 * empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentRequest(
        @JsonProperty("Shipment") val shipment : PackageShipment? = null,
        @JsonProperty("LabelSpecification") val labelSpecification: LabelSpecification? = null
)
{
    override fun toString(): String {
        return "ShipmentRequest(shipment=$shipment, labelSpecification=$labelSpecification)"
    }
}
