/*
 * Carries a single CustomerContext string, which Response holds as its TransactionReference.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and under NON_EMPTY a null or empty customerContext is omitted
 * on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class TransactionReference(
    @field:JsonProperty("CustomerContext") var customerContext: String? = null,
)
