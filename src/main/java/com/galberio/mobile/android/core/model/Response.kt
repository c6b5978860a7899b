package com.galberio.mobile.android.core.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "response" block of a service reply: the errors that the service reports, empty when none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
    @JsonProperty("errors")
    val errors: List<Errors> = emptyList(),
)
