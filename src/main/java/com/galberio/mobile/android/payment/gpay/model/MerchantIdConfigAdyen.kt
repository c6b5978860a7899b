/*
 * Jackson model of one merchant-ID config entry: four string fields, each bound to the JSON key of
 * the same name.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when read, and fields still at the empty-string default are left out
 * when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MerchantIdConfigAdyen(
    @field:JsonProperty("countryCode")
    val countryCode: String = "",
    @field:JsonProperty("currencyCode")
    val currencyCode: String = "",
    @field:JsonProperty("countryPSP")
    val countryPSP: String = "",
    @field:JsonProperty("merchantId")
    val merchantId: String = "",
)
