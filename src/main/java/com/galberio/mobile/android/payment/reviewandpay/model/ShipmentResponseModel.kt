/*
 * Outer wrapper for a shipment reply, pairing the Response block with ShipmentResults. Both start
 * as fresh instances and are vars, so they can be replaced after parsing.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentResponseModel(
        @JsonProperty("Response")
        var response : ShipmentResponse? = ShipmentResponse(),
        @JsonProperty("ShipmentResults")
        var shipmentResults : ShipmentResults? = ShipmentResults()
)
{
    /**
     * ShipmentResponse has no toString of its own, so its part prints in the default
     * class-name-and-hash form.
     */
    override fun toString(): String {
        return "ShipmentResponseModel(response=$response, shipmentResults=$shipmentResults)"
    }
}
