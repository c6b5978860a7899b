/*
 * Carries a pre-authorized payment's media type and GUID under capitalized JSON keys.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields default to empty strings, and NON_EMPTY omits those on write, so an unset field
 * produces no key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PreAuthorizedPaymentInformation(
        @JsonProperty("PaymentMediaType") var paymentMediaType: String? = "",
        @JsonProperty("PaymentGUID") var paymentGUID: String? = ""
)
