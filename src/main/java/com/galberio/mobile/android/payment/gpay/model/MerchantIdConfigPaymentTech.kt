/*
 * Jackson model of a merchant-ID config entry with the same four JSON-keyed string fields as
 * MerchantIdConfigAdyen, kept as its own type.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys keep the empty default, and NON_EMPTY drops those empty fields again on
 * serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MerchantIdConfigPaymentTech(
    @field:JsonProperty("countryCode")
    val countryCode: String = "",
    @field:JsonProperty("currencyCode")
    val currencyCode: String = "",
    @field:JsonProperty("countryPSP")
    val countryPSP: String = "",
    @field:JsonProperty("merchantId")
    val merchantId: String = "",
)
