/*
 * Pairs an optional shipment with the Errors list sent beside it. Errors defaults to an empty
 * list, which NON_EMPTY leaves out of serialized output.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentDetails(
    @JsonProperty("shipment")
    val shipment: ShipmentDetail? = null,
    @JsonProperty("errors")
    val errors: List<Errors> = emptyList()
)
