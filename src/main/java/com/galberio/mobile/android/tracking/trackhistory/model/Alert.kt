/*
 * Maps a JSON alert with "Code" and "Description" strings.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys keep the empty-string defaults, unknown keys are ignored, and empty strings are
 * left out when the alert is serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Alert(
    @field:JsonProperty("Code")
    val code: String = "",
    @field:JsonProperty("Description")
    val description: String = ""
)
