/*
 * Holds one milestone entry of a tracking payload, with each property mapped by Jackson to the
 * JSON field named in its annotation.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property has a default, so building it with no arguments gives zero counts, empty strings,
 * false flags and an empty SubMilestone. Only isSensorEvent is nullable.
 */
data class Milestone(
    @JsonProperty("numberOfMilestones")
    val numberOfMilestones: Int = 0,
    @JsonProperty("currentMilestone")
    val currentMilestone: Int = 0,
    @JsonProperty("milestoneCode")
    val milestoneCode: String = "",
    @JsonProperty("milestoneDescription")
    val milestoneDescription: String = "",
    @JsonProperty("isException")
    val isException: Boolean = false,
    @JsonProperty("subMilestone")
    val subMilestone: SubMilestone = SubMilestone(),
    @JsonProperty("isSensorEvent")
    val isSensorEvent: Boolean? = false
)
