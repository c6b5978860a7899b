package com.galberio.mobile.android.eventcollection.model.tracking

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonUnwrapped
import com.galberio.mobile.android.eventcollection.model.EventTrackingDetails

/**
 * Wrapper around the tracking details of an event; the wrapped fields are serialized unwrapped.
 *
 * @property tracking Tracking details of the event
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackingDetails(
    @JsonUnwrapped
    val tracking: EventTrackingDetails? = null
)
