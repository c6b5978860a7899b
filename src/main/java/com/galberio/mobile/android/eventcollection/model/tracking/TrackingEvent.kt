package com.galberio.mobile.android.eventcollection.model.tracking

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped
import com.galberio.mobile.android.eventcollection.model.CommonEventData

/**
 * Data class representing a tracking event with detailed tracking information
 *
 * @property commonFields Common event data, serialized unwrapped
 * @property trackingDetails Detailed tracking information related to the event
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackingEvent(
    @JsonUnwrapped
    val commonFields: CommonEventData? = null,

    @field:JsonProperty("trackingDetails")
    val trackingDetails: TrackingDetails? = null
)
