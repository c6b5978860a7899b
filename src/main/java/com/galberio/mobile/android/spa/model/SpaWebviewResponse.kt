/*
 * Reads a single auth flag from JSON and ignores any other keys.
 */
package com.galberio.mobile.android.spa.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing auth key leaves the flag false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SpaWebviewResponse(
    @field:JsonProperty("auth")
    val auth: Boolean = false
)
