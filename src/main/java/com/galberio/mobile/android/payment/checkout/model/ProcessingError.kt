/*
 * Carries one error read from JSON, used by PaymentStoreResponse both for processingError and for
 * each entry of validationErrors. Unknown keys are ignored, and a missing status or newStatus
 * stays -1.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ProcessingError (
    @JsonProperty("code")
    val code: String? = "",

    @JsonProperty("message")
    val message: String? = "",

    @JsonProperty("status")
    val status: Int? = -1,

    @JsonProperty("newStatus")
    val newStatus: Int? = -1
)
