/*
 * Groups a list of milestones with a tracking number, mapped from JSON; a missing list becomes
 * empty and a missing number becomes an empty string.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Package(
        @field:JsonProperty("milestones")
        val milestones: List<Milestone> = emptyList(),
        @field:JsonProperty("trackingNunber")
        val trackingNumber: String = ""
)
