package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dataclass holds shipment options
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentOptions(
    @field: JsonProperty("offsetCarbonImpact", required = false)
    var offsetCarbonImpact: Boolean? = false,
    @field: JsonProperty("directDeliveryOnly", required = false)
    var directDeliveryOnly: Boolean? = false,
    @field: JsonProperty("saturdayDelivery", required = false)
    var saturdayDelivery: Boolean? = false,
    @field: JsonProperty("sundayDelivery", required = false)
    var sundayDeliveryIndicator: Boolean? = false,
)
