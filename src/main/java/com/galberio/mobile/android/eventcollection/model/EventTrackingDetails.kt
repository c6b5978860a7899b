/*
 * Pairs a tracking number with a package status code as a JSON object mapped by Jackson.
 */
package com.galberio.mobile.android.eventcollection.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading, and null or empty fields are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EventTrackingDetails(
    @JsonProperty("trackingNumber")
    val trackingNumber: String? = null,
    @JsonProperty("packageStatusCode")
    val packageStatusCode: String? = null
)
