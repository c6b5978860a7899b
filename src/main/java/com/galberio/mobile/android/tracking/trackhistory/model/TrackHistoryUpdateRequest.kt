/*
 * Wraps an update payload under the single "TrackHistoryUpdateRequest" JSON key, matching the
 * delete request's shape.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The inner object has a default, so TrackHistoryUpdateRequest() alone gives a complete instance
 * to fill in with copy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackHistoryUpdateRequest(
    @field:JsonProperty("TrackHistoryUpdateRequest")
    val trackHistoryUpdateRequestObject: TrackHistoryUpdateRequestObject = TrackHistoryUpdateRequestObject()
)
