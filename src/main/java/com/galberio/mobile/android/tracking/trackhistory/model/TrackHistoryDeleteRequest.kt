/*
 * Wraps a delete payload under the single "TrackHistoryDeleteRequest" JSON key, so the body is
 * written as {"TrackHistoryDeleteRequest": {...}}.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackHistoryDeleteRequest(
    @field:JsonProperty("TrackHistoryDeleteRequest")
    val trackHistoryDeleteRequestObject: TrackHistoryDeleteRequestObject = TrackHistoryDeleteRequestObject()
)
