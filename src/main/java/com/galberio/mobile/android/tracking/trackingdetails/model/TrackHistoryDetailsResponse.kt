/*
 * Holds a status code, its description and a success flag read from JSON by Jackson; each field
 * has a default, so a missing key leaves it empty or false.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and on write NON_EMPTY leaves out empty strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackHistoryDetailsResponse(
    @field:JsonProperty("StatusCode") val statusCode: String = "",
    @field:JsonProperty("StatusDescription") val statusDescription: String = "",
    @field:JsonProperty("Success") val success: Boolean = false
)
