/*
 * Holds one payment's type, tender type, amount tendered and card or account ending digits as
 * nullable strings, bound to JSON by Jackson.
 */
package com.galberio.mobile.android.pelvavik.instoreactivity.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and null or empty fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentSummary(
        @field:JsonProperty("paymentType")
        var paymentType: String? = null,
        @field:JsonProperty("cardOrAccountEndingDigits")
        var cardOrAccountEndingDigits: String? = null,
        @field:JsonProperty("amountTendered")
        var amountTendered: String? = null,
        @field:JsonProperty("tenderType")
        var tenderType: String? = null
)
