/*
 * Describes a shipment rating request as a single JSON object. It carries top-level rating and
 * pickup settings, plus a nested service code, shipper details, origin and destination
 * ShipFullAddress values, packages and ShipmentOptions. Every field is optional and has a default,
 * so the class can be built with no arguments.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading. When writing, null fields and the empty-string and
 * empty-list defaults are left out, but the default ShipmentOptions is still written. The
 * promoCode property uses the lowercase key promocode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentRatingRequest(
    @field:JsonProperty("ratingOption", required = false)
    val ratingOption: String? = "",
    @field:JsonProperty("promocode", required = false)
    val promoCode: String? = "",
    @field:JsonProperty("userLevelDiscount", required = false)
    val userLevelDiscount: Boolean? = false,
    @field:JsonProperty("packagingBillType", required = false)
    val packagingBillType: String? = "",
    @field:JsonProperty("pickupDate", required = false)
    val pickupDate: String? = "",
    @field:JsonProperty("selectedServiceCode", required = false)
    val selectedServiceCode: SelectedServiceCode? = null,
    @field:JsonProperty("shipperDetails", required = false)
    val shipperDetails: ShipperDetails? = null,
    @field:JsonProperty("origin", required = false)
    val origin: ShipFullAddress? = null,
    @field:JsonProperty("destination", required = false)
    val destination: ShipFullAddress? = null,
    @field:JsonProperty("packages", required = false)
    val packages: List<Packages>? = listOf(),
    @field:JsonProperty("shipmentOptions", required = false)
    val shipmentOptions: ShipmentOptions? = ShipmentOptions()
)
