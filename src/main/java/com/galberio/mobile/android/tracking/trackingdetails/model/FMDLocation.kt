/*
 * Holds a location snapshot for one tracking number and status code, nesting driver and
 * destination positions as FMDLatLong objects.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read; on write, null positions and empty strings, including
 * trackingNumber and statusCode, are omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FMDLocation(
    @JsonProperty("trackingNumber")
    val trackingNumber: String = "",
    @JsonProperty("statusCode")
    val statusCode: String = "",
    @JsonProperty("driverCoordinates")
    val driverCoordinates: FMDLatLong? = null,
    @JsonProperty("destinationCoordinates")
    val destinationCoordinates: FMDLatLong? = null,
    @JsonProperty("stopCount")
    val stopCount: String? = ""
)
