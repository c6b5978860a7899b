/*
 * Holds one alternate tracking reference read from JSON as description, type and value strings,
 * each defaulting to empty.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AlternateTrackingInfo(

    @JsonProperty("Description")
    val description: String = "",

    @JsonProperty("Type")
    val type: String = "",

    @JsonProperty("Value")
    val value: String = ""
)
