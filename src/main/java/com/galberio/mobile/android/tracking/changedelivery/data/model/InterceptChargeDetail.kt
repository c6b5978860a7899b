/*
 * Jackson maps one intercept charge breakdown into this data class: brilevik, intercept,
 * transportation and total amounts as strings with a currency code, plus the option and three
 * flags.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amounts stay strings, so any arithmetic or currency formatting must parse them first. The
 * Boolean flags are nullable, so callers must handle null as well as the false default.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class InterceptChargeDetail(
    @field:JsonProperty("brilevikCharge")
    val brilevikCharge: String? = "",

    @field:JsonProperty("currencyCode")
    val currencyCode: String? = "",

    @field:JsonProperty("displayShipperPaidInterceptCharges")
    val displayShipperPaidInterceptCharges: Boolean? = false,

    @field:JsonProperty("interceptCharge")
    val interceptCharge: String? = "",

    @field:JsonProperty("interceptOption")
    val interceptOption: String? = "",

    @field:JsonProperty("shipperPaidInterceptCharges")
    val shipperPaidInterceptCharges: Boolean? = false,

    @field:JsonProperty("successful")
    val successful: Boolean? = false,

    @field:JsonProperty("totalCharge")
    val totalCharge: String? = "",

    @field:JsonProperty("transportationCharge")
    val transportationCharge: String? = ""
)
