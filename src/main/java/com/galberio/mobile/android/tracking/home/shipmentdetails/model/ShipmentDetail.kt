/*
 * Holds one shipment's detail record as Jackson reads and writes it, nesting the account
 * container, references, agents, rating options, service and packages. Each property names its
 * JSON key explicitly, so capitalised keys such as ShipmentNumber, UOMWeight and PackageList map
 * onto camel-case Kotlin names.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse. On output, nulls and empty strings
 * or lists are left out, but the -1 defaults of the numeric fields are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentDetail(
    @JsonProperty("userID")
    val userID: String? = "",
    @JsonProperty("accContainer")
    val accContainer: AccContainer? = null,
    @JsonProperty("refList")
    val refList: List<ReferenceList>? = null,
    @JsonProperty("vecAgent")
    val vecAgent: List<Agent>? = null,
    @JsonProperty("descriptionOfGoods")
    val descriptionOfGoods: String? = "",
    @JsonProperty("billingOption")
    val billingOption: Int? = -1,
    @JsonProperty("totalWeight")
    val totalWeight: Int? = -1,
    @JsonProperty("ratingOptions")
    val ratingOptions: RatingOptions? = null,
    @JsonProperty("currencyCode")
    val currencyCode: String? = "",
    @JsonProperty("billingCurrencyCode")
    val billingCurrencyCode: String? = "",
    @JsonProperty("service")
    val service: Service? = null,
    @JsonProperty("shipperNumber")
    val shipperNumber: String? = "",
    @JsonProperty("ShipmentNumber")
    val shipmentNumber: Int? = -1,
    @JsonProperty("UOMWeight")
    val uomWeight: String? = "",
    @JsonProperty("UOMDim")
    val uomDim: String? = "",
    @JsonProperty("PackageList")
    val packageList: List<PackageDetail>? = listOf(),
)
