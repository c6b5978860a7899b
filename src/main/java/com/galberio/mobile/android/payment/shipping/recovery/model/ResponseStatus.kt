/*
 * Carries the Code and Description strings of the status block; both stay null when their keys are
 * absent.
 */
package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null or empty strings are dropped on serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseStatus(
        @field:JsonProperty("Code")
        var code: String? = null,
        @field:JsonProperty("Description")
        var description: String? = null
)
