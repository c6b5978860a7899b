package com.galberio.mobile.android.core.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.checkout.model.ProcessingError

/**
 * The other error format that the services send: one processing error, or a list of validation
 * errors, each a code and a message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProcessingAndValidationErrorResponse(
    @JsonProperty("processingError")
    val processingError: ProcessingError? = null,
    @JsonProperty("validationErrors")
    val validationErrors: List<ProcessingError>? = null,
)
