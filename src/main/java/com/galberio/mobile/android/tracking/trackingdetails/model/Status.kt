/*
 * Describes one status entry whose properties Jackson fills from capitalized JSON keys.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only description may be null; an absent key keeps the empty-string default.
 */
data class Status(
    @field:JsonProperty("ActivityCode") val activityCode: String = "",
    @field:JsonProperty("ActivityType") val activityType: String = "",
    @field:JsonProperty("Description") val description: String? = "",
    @field:JsonProperty("StatusCode") val statusCode: String = ""
)
