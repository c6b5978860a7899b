/*
 * Holds a response's status code and description, both empty when their keys are missing.
 */
package com.galberio.mobile.android.startup.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves empty strings out of serialized output.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseStatus (
    @field:JsonProperty("Code") val code: String = "",
    @field:JsonProperty("Description") val description: String = "")
