/*
 * Jackson model for an error entry with capitalized Code, Description and Digest keys, each
 * defaulting to "".
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ErrorCode(
    @JsonProperty("Code")
    val code: String="",
    @JsonProperty("Description")
    val description: String="",
    @JsonProperty("Digest")
    val digest: String =""
)
