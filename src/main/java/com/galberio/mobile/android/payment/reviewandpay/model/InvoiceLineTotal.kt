/*
 * Holds the currency code and amount of an invoice line total, both as strings.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The amount stays text, so no number parsing or rounding happens on read, and empty values are
 * dropped on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class InvoiceLineTotal(
    @JsonProperty("CurrencyCode") val currencyCode: String? = "",
    @JsonProperty("MonetaryValue") val monetaryValue: String? = ""
)
