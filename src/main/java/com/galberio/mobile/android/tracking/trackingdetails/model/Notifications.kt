/*
 * Holds one notification as read from JSON: a type code, a message text, and flags for critical
 * and hasCTA; any field missing from the input keeps its default.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When serialized, an empty message string is left out, and unknown JSON keys are ignored when
 * read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Notifications(
    @field:JsonProperty("type")
    val type: Int = -1,
    @field:JsonProperty("message")
    val message: String = "",
    @field:JsonProperty("critical")
    val critical: Boolean = false,
    @field:JsonProperty("hasCTA")
    val hasCTA: Boolean = false
)
