/*
 * Request body carrying account info and locale; when serialized, Jackson omits either field left
 * null, so a request built with no arguments writes an empty object.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoDiscountViewAccountRequest(
    @JsonProperty("AccountInfo")
    val accountInfo: PromoAccountInfo? = null,
    @JsonProperty("Locale")
    val locale: PromoRequestLocale? = null
)
