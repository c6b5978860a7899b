package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model to hold FMD location info
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FmdLocationInfo(

    @field:JsonProperty("progressStatus")
    val progressStatus: String = "",

    @field:JsonProperty("driverCoordinatesLat")
    val driverCoordinatesLat: String = "",

    @field:JsonProperty("driverCoordinatesLong")
    val driverCoordinatesLong: String = "",

    @field:JsonProperty("destinationCoordinatesLat")
    val destinationCoordinatesLat: String = "",

    @field:JsonProperty("destinationCoordinatesLong")
    val destinationCoordinatesLong: String = ""
) {}
