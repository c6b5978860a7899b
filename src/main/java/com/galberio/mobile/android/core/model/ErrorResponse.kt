/*
 * Wraps a Response under the JSON key "response", ignoring unknown keys and defaulting to an empty
 * Response.
 */
package com.galberio.mobile.android.core.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorResponse(
    @JsonProperty("response")
    val response: Response = Response(),
)
