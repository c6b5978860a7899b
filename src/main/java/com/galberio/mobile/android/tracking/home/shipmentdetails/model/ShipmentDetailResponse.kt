/*
 * Wraps the shipment-detail payload that arrives under the top-level "response" key of the reply.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentDetailResponse(
    @JsonProperty("response")
    val response: ShipmentDetails? = null
)
