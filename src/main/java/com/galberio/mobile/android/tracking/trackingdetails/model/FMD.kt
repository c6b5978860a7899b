/*
 * Holds a tracking-details payload for Jackson: errors, progress status, driver and destination
 * positions as separate latitude and longitude strings, milestones and a stop count.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read; on write, nulls, empty strings and
 * empty lists are omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FMD(
    @JsonProperty("errors")
    val errors: List<Errors> = emptyList(),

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
    @JsonProperty("milestones")
    val milestones: List<Milestone> = emptyList(),
    @JsonProperty("stopCount")
    val stopCount: String? = ""

)
