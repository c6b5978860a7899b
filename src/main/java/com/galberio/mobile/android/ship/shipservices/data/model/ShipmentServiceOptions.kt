/*
 * Optional delivery-option flags sent with a Shipment, each held as a string indicator.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class-wide NON_NULL keeps unset indicators out of the JSON, and the vars let callers set flags
 * after construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ShipmentServiceOptions(
    @field:JsonProperty("DirectDeliveryOnlyIndicator")
    var directDeliveryOnlyIndicator: String? = null,
    @field:JsonProperty("SaturdayDeliveryIndicator")
    var saturdayDeliveryIndicator: String? = null,
    @field:JsonProperty("UPScarbonneutralIndicator")
    var carbonneutralIndicator: String? = null
)
