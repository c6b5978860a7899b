package com.galberio.mobile.android.core.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of the "errors" list of a service's response object: a code and its message, either
 * of which the service may leave out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorsRes(
    @JsonProperty("code") val code: String? = "",
    @JsonProperty("message") val message: String? = "",
)
