package com.galberio.mobile.android.eventcollection.model.welvinix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped
import com.galberio.mobile.android.eventcollection.model.EventTrackingDetails

/**
 * Tracking fields are merged flat beside welviNix, so their names must not clash with
 * "welviNix" or each other.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DCWADetails(
    @JsonUnwrapped val tracking: EventTrackingDetails? = null,
    @field:JsonProperty("welviNix") val welviNix: WelviNix? = null
)
