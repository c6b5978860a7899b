/*
 * Models a payment authorization as JSON: the authorized and fraud-check flags, an amount and
 * currency with an alternate pair, redirect data, a payment GUID and a nested Payment.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both amounts default to -1, not 0, so a default can be told apart from a real zero, and payment
 * defaults to a new Payment instead of null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Authorization(
    @JsonProperty("authorized")
    val authorized: Boolean = false,
    @JsonProperty("amount")
    val amount: Int = -1,
    @JsonProperty("countryCode")
    val countryCode: String? = "",
    @JsonProperty("currency")
    val currency: String? = "",
    @JsonProperty("redirectURI")
    val redirectURI: String? = "",
    @JsonProperty("queryString")
    val queryString: String? = "",
    @JsonProperty("paymentGUID")
    val paymentGUID: String? = "",
    @JsonProperty("fraudCheck")
    val fraudCheck: Boolean = false,
    @JsonProperty("alternateAmount")
    val alternateAmount: Int = -1,
    @JsonProperty("alternateCurrency")
    val alternateCurrency: String? = "",
    @JsonProperty("payment")
    val payment: Payment? = Payment()
)
