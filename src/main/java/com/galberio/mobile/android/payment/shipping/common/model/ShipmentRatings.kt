/*
 * Jackson maps each rated shipping option from JSON into this model. It carries the tag and
 * service codes, weekend delivery flags, estimated arrival, charge amounts, and nested lists of
 * itemized charges, rated packages and Brilevik entries. Every field is nullable and also has a
 * default, so readers must handle both cases.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Charge fields such as totalCharge, discountedAmount and baseServiceCharge are plain text next to
 * currencyCode, so any sum or comparison needs parsing first. The empty-string, -1 and false
 * defaults apply when the class is built without those arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentRatings(
    @JsonProperty("tag")
    val tag: String? = "",
    @JsonProperty("tagId")
    val tagId: Int? = -1,
    @JsonProperty("type")
    val type: String? = "",
    @JsonProperty("serviceCode")
    val serviceCode: String? = "",
    @JsonProperty("simpleRateCode")
    val simpleRateCode: String? = "",
    @JsonProperty("serviceDescription")
    val serviceDescription: String? = "",
    @JsonProperty("saturdayDelivery")
    val saturdayDelivery: Boolean? = false,
    @JsonProperty("sundayDelivery")
    val sundayDelivery: Boolean? = false,
    @JsonProperty("estimatedArrivalDate")
    val estimatedArrivalDate: String? = "",
    @JsonProperty("estimatedArrivalTime")
    val estimatedArrivalTime: String? = "",
    @JsonProperty("estimatedArrivalDayOfWeek")
    val estimatedArrivalDayOfWeek: String? = "",
    @JsonProperty("currencyCode")
    val currencyCode: String? = "",
    @JsonProperty("totalCharge")
    val totalCharge: String? = "",
    @JsonProperty("discountedAmount")
    val discountedAmount: String? = "",
    @JsonProperty("originalTotalCharges")
    val originalTotalCharges: String? = "",
    @JsonProperty("baseServiceCharge")
    val baseServiceCharge: String? = "",
    @JsonProperty("itemizedCharges")
    val itemizedCharges: List<ItemizedCharge>? = emptyList(),
    @JsonProperty("ratedPackages")
    val ratedPackages: List<RatedPackage>? = emptyList(),
    @JsonProperty("shipmentAccessorials")
    val shipmentAccessorials: List<Brilevik>? = emptyList()
)
