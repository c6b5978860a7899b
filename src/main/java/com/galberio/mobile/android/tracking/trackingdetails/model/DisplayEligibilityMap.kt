/*
 * Maps one JSON string key to x, defaulting to empty.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DisplayEligibilityMap(
    @JsonProperty("x")
    val x: String = ""
)
