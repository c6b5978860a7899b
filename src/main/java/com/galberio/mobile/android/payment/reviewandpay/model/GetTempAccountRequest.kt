/*
 * Builds the Jackson-mapped request body for a temporary account. It carries card type, encrypted
 * card number, expiry, payer and agreement identifiers, and an optional billing address.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_EMPTY, null and empty-string fields are omitted when written. A default instance
 * therefore writes only isSecurityCodeValidated, which defaults to true, and leaves billingAddress
 * out while it is null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetTempAccountRequest(
    @JsonProperty("billingAddress") val billingAddress: TempAccountBillingAddress? = null,
    @JsonProperty("customerTypeCode") val customerTypeCode: String? = "",
    @JsonProperty("companyOrName") val companyOrName: String? = "",
    @JsonProperty("cardType") val cardType: String? = "",
    @JsonProperty("encryptedCardNumber") val cardNumber: String? = "",
    @JsonProperty("expirationMonth") val expirationMonth: String? = "",
    @JsonProperty("expirationYear") val expirationYear: String? = "",
    @JsonProperty("isSecurityCodeValidated") val isSecurityCodeValidated: Boolean? = true,
    @JsonProperty("paymentMediaType") val paymentMediaType: String? = "",
    @JsonProperty("payerId") val payerID: String? = "",
    @JsonProperty("billingAgreementId") val billingAgreementID: String? = ""
)
