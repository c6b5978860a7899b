/*
 * Holds a currency code and a monetary value as read-only strings, mapped from the JSON keys
 * CurrencyCode and MonetaryValue.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unset "" values are dropped on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeclaredValue(
    @JsonProperty ("CurrencyCode")
    val currencyCode: String? = "",
    @JsonProperty ("MonetaryValue")
    val monetaryValue: String? = ""
)
