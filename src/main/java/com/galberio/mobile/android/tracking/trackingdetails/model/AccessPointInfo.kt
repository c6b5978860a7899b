package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 *
 * Access point info model
 */
data class AccessPointInfo(
        @field:JsonProperty("displayAccessPointAddressText")
        val displayAccessPointAddressText: String ="",

        @field:JsonProperty("accessPointAddress")
        val accessPointInfo: LocationInfo = LocationInfo(),

        @field:JsonProperty("isPosten")
        val isPosten: Boolean? =false,

        @field:JsonProperty("postenUrl")
        val postenUrl: String? =""
)
