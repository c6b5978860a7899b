/*
 * Wraps the shipment object found under the JSON key shipment, and a missing key yields a default
 * Shipment().
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Response(
    @JsonProperty("shipment")
    val shipment: Shipment = Shipment()
)
