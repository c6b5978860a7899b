/*
 * Holds start and end time strings for a delivery, mapped to same-named JSON keys.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DeliveryTimes(
    @field:JsonProperty("endTime")
    val endTime: String = "",

    @field:JsonProperty("startTime")
    val startTime: String = ""
)
