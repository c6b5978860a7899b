/*
 * Holds a flat location response: progress status, driver and destination latitude and longitude
 * strings and a stop count, the same keys FMD uses minus errors and milestones.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read; null or empty strings are omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FMDLocationInfoResponse(
    @JsonProperty("progressStatus")
    val progressStatus: String? = "",
    @JsonProperty("driverCoordinatesLat")
    val driverCoordinatesLat: String? = "",
    @JsonProperty("driverCoordinatesLong")
    val driverCoordinatesLong: String? = "",
    @JsonProperty("destinationCoordinatesLat")
    val destinationCoordinatesLat: String? = "",
    @JsonProperty("destinationCoordinatesLong")
    val destinationCoordinatesLong: String? = "",
    @JsonProperty("stopCount")
    val stopCount: String? = ""
)
