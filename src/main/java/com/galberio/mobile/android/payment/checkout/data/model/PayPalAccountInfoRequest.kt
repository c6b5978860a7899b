/*
 * Jackson request body that describes a PayPal account for checkout: payer and billing agreement
 * identifiers, amount and currency, an optional billing address and a default-account flag. Every
 * field is nullable and has a default, so an instance can be built with any subset of fields.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped on reading. NON_EMPTY drops null and empty-string fields on
 * writing, so the "" defaults and a null billingAddress never appear in the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PayPalAccountInfoRequest(
    @JsonProperty("accountName")
    val accountName: String?= null,
    @JsonProperty("amount")
    val amount: Int? = 0,
    @JsonProperty("billingAddress")
    val billingAddress: BillingAddressRequest? = null,
    @JsonProperty("currencyCode")
    val currencyCode: String? = "",
    @JsonProperty("defaultAccount")
    val defaultAccount: Boolean? = false,
    @JsonProperty("guidCode")
    val guidCode: String? = "",
    @JsonProperty("payPalBillingAgreementId")
    val payPalBillingAgreementId: String? = "",
    @JsonProperty("payPalPayerId")
    val payPalPayerId: String? = "",
    @JsonProperty("platformType")
    val platformType: String? = ""
)
