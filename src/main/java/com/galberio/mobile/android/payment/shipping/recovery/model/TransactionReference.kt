/*
 * Holds the CustomerContext string, null unless the JSON supplies it.
 */
package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored; a null or empty context is left out on writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TransactionReference(
        @field:JsonProperty("CustomerContext")
        var customerContext: String? = null
)
