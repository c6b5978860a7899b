/*
 * Describes one tracking event read from JSON by Jackson: what happened, when in local and GMT
 * terms, and where. Every field is nullable and defaults to null, so any key may be missing from
 * the input.
 */
package com.galberio.mobile.android.tracking.uspstrack.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on reading and null fields are dropped on writing. The GMT keys are
 * upper-case in JSON while the properties are camel-case, so the JsonProperty names must be kept
 * as written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackingEvents(

    @JsonProperty("eventType")
    val eventType: String? = null,
    @JsonProperty("eventTimestamp")
    val eventTimestamp: String? = null,
    @JsonProperty("GMTTimestamp")
    val gmtTimestamp: String? = null,
    @JsonProperty("GMTOffset")
    val gmtOffset: String? = null,
    @JsonProperty("eventCountry")
    val eventCountry: String? = null,
    @JsonProperty("eventCity")
    val eventCity : String? = null,
    @JsonProperty("eventState")
    val eventState: String? = null,
    @JsonProperty("eventZIP")
    val eventZIP: String? = null,
    @JsonProperty("firm")
    val firm: String? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("authorizedAgent")
    val authorizedAgent: String? = null,
    @JsonProperty("eventCode")
    val eventCode: String? = null,
    @JsonProperty("additionalProp")
    val additionalProp: String? = null,
    @JsonProperty("eventDescription")
    val eventDescription: String? = null

    )
