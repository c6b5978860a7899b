/*
 * Jackson request body for a checkout payment: a payment type and authorization flag, plus
 * optional card, PayPal (PayPalAccountInfoRequest) or billing-account details, with guid and
 * platform codes.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves out null nested objects and empty strings when writing, so a request carries
 * only the payment details that were set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentContainerRequest (
    @JsonProperty("paymentType")
    val paymentType: String? = "",
    @JsonProperty("paymentAuthorized")
    val paymentAuthorized: Boolean? = false,
    @JsonProperty("creditCardInfo")
    val creditCardInfo: CreditCardInfoRequest? = null,
    @JsonProperty("paypalAccount")
    val paypalAccount: PayPalAccountInfoRequest? = null,
    @JsonProperty("accountInfo")
    val accountInfo: BillingAccountInfoRequest? = null,
    @JsonProperty("guidCode")
    val guidCode: String? = "",
    @JsonProperty("platformType")
    val platformType: String? = ""
)
