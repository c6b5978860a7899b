/*
 * Builds the JSON body of a payment authorization request, with the amount, currency, reference,
 * country code and fraud transaction id as strings, plus two flags.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each string field defaults to empty, and NON_EMPTY leaves empty or null strings out of the JSON;
 * unknown properties are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentAuthorizationRequest(
    @JsonProperty("amount") val amount: String? = "",
    @JsonProperty("currency") val currency: String? = "",
    @JsonProperty("reference") val reference: String? = "",
    @JsonProperty("countryCode") val countryCode: String? = "",
    @JsonProperty("fraudTransactionId") val fraudTransactionId: String? = "",
    @JsonProperty("verifyOnly") val verifyOnly: Boolean = false,
    @JsonProperty("bypassFraudCheck") val bypassFraudCheck: Boolean = false,
    @JsonProperty("subId") val subId: String? = ""
)
