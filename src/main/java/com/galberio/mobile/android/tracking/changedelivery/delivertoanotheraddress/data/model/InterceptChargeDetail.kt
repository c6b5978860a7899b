/*
 * Holds the charge breakdown for an intercept option as read from JSON. Amounts are strings with a
 * separate currency code, and flags mark success and shipper-paid charges. Unknown keys are
 * ignored on read, and nulls and empty strings are omitted on write.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable, so a JSON null replaces the "" or false default and callers must
 * handle null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class InterceptChargeDetail(
    @JsonProperty("brilevikCharge")
    val brilevikCharge: String? = "",
    @JsonProperty("currencyCode")
    val currencyCode: String? = "",
    @JsonProperty("displayShipperPaidInterceptCharges")
    val displayShipperPaidInterceptCharges: Boolean? = false,
    @JsonProperty("interceptCharge")
    val interceptCharge: String? = "",
    @JsonProperty("interceptOption")
    val interceptOption: String? = "",
    @JsonProperty("shipperPaidInterceptCharges")
    val shipperPaidInterceptCharges: Boolean? = false,
    @JsonProperty("successful")
    val successful: Boolean? = false,
    @JsonProperty("totalCharge")
    val totalCharge: String? = "",
    @JsonProperty("transportationCharge")
    val transportationCharge: String? = ""
)
