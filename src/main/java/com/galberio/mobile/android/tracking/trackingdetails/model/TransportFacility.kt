/*
 * Maps a JSON object with Code and Type keys; unknown keys are ignored when reading, and empty
 * strings are omitted when writing.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TransportFacility(
    @JsonProperty("Code")
    val code : String = "",
    @JsonProperty("Type")
    val type : String = ""
)
