/*
 * Wraps one Shipment under the Shipment key as the top-level body of a rate request for Jackson.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The default builds an empty Shipment, so shipment is never null; unknown input keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RateRequest(
    @JsonProperty("Shipment")
    val shipment: Shipment = Shipment()
) {
    override fun toString(): String {
        return "RateRequest(shipment=$shipment)"
    }
}
