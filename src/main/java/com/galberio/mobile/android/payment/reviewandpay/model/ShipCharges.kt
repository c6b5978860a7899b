/*
 * Holds the charges and arrival estimate for one shipping service as Jackson-mapped JSON fields.
 * Amounts are kept as strings, and the per-item breakdown sits in a nested ItemizedCharge list.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.shipping.common.model.ItemizedCharge

/**
 * On write, NON_EMPTY drops nulls, empty strings and empty lists, so the "" defaults and a null
 * itemizedCharges are left out of the JSON. ignoreUnknown lets the read skip any extra keys
 * without failing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShipCharges(
    @JsonProperty("tag")
    val tag: String? = "",

    @JsonProperty("type")
    val type: String? = "",

    @JsonProperty("serviceCode")
    val serviceCode: String? = "",

    @JsonProperty("serviceDescription")
    val serviceDescription: String? = "",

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

    @JsonProperty("originalTotalCharges")
    val originalTotalCharges: String? = "",

    @JsonProperty("baseServiceCharge")
    val baseServiceCharge: String? = "",

    @JsonProperty("itemizedCharges")
    val itemizedCharges: List<ItemizedCharge>? = null
)
