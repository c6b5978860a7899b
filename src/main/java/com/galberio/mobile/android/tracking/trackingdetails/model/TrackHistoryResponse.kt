/*
 * Mirrors TrackHistoryDetailsResponse's fields but has no class-level Jackson annotations, so
 * unknown keys and empty values follow the mapper's settings.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TrackHistoryResponse(
    @field:JsonProperty("StatusCode") val statusCode: String = "",
    @field:JsonProperty("StatusDescription") val statusDescription: String = "",
    @field:JsonProperty("Success") val success: Boolean = false
)
