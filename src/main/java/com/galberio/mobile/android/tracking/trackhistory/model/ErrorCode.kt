/*
 * Holds one error code from a JSON error payload, made of its code, description and digest strings
 * read from capitalized keys.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ErrorDetail uses this type both for its primary code and for its list of sub-codes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ErrorCode(
    @field:JsonProperty("Code")
    val code: String = "",
    @field:JsonProperty("Description")
    val description: String = "",
    @field:JsonProperty("Digest")
    val digest: String = ""
)
