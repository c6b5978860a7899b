/*
 * Code and description pair read from or written to JSON.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both default to empty, so a Value() built with no arguments serializes to an empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Value(
        @field:JsonProperty("Code") val code: String = "",
        @field:JsonProperty("Description") val description: String = ""
)
