/*
 * Holds the ResolutionCode and StatusCode JSON values as plain strings, each defaulting to empty.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Exception(
    @JsonProperty("ResolutionCode")
    val resolutionCode: String = "",
    @JsonProperty("StatusCode")
    val statusCode: String = ""
)
