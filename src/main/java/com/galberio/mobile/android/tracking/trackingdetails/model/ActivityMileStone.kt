/*
 * Holds one tracking milestone, mapped by both Jackson and kotlinx.serialization; the camelCase
 * JSON keys equal the property names, so both libraries read and write the same keys.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.serialization.Serializable

/**
 * The milestone counts are strings, not numbers, so callers must parse them and handle the empty
 * default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Serializable
data class ActivityMileStone(
    @JsonProperty("numberOfMilestones")
    val numberOfMilestones: String = "",
    @JsonProperty("currentMilestone")
    val currentMilestone: String = "",
    @JsonProperty("milestoneCode")
    val milestoneCode: String = "",
    @JsonProperty("milestoneDescription")
    val milestoneDescription: String = "",
    @JsonProperty("isException")
    val isException: Boolean = false,
    @JsonProperty("isSensorEvent")
    val isSensorEvent: Boolean = false,
)
