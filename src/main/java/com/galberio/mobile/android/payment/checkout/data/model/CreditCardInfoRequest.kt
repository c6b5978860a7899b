/*
 * Holds the card payment fields of a checkout request as a Jackson-mapped data class. Each
 * constructor argument is written under the JSON key in its JsonProperty. Every argument has a
 * default, so callers pass only the fields they set.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_EMPTY, a null billingAddress and any string left at its empty default are dropped from
 * serialized JSON. Unknown keys are skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CreditCardInfoRequest
    constructor(
    @JsonProperty("amount") val amount: Int? = 0,
    @JsonProperty("savedCard") val savedCard: Boolean? = false,
    @JsonProperty("verificationCode") val verificationCode: String? = "",
    @JsonProperty("defaultAccount") val defaultAccount: Boolean? = false,
    @JsonProperty("paymentTokenFlag") val paymentTokenFlag: Boolean? = false,
    @JsonProperty("upsAccountNumber") val upsAccountNumber: String? = "",
    @JsonProperty("tokenizedAccountNumber") val tokenizedAccountNumber: String? = "",
    @JsonProperty("billingAddress") val billingAddress: BillingAddressRequest? = null,
    @JsonProperty("platformType") val platformType: String? = "",
    @JsonProperty("guidCode") val guidCode: String? = "",
    @JsonProperty("cardType") val cardType: String? = "",
    @JsonProperty("expireMonth") val expireMonth: String? = "",
    @JsonProperty("expireYear") val expireYear: String? = "",
)
