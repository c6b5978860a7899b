/*
 * Holds one position as latitude and longitude strings, read and written by Jackson.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are omitted from output when null or empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FMDLatLong(
    @JsonProperty("latitude")
    val latitude: String? = "",
    @JsonProperty("longitude")
    val longitude: String? = ""
)
