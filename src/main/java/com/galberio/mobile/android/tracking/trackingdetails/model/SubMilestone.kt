/*
 * Pairs a category with an optional sub-milestone description read by Jackson.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * subMilestoneDescription accepts JSON null; absent keys default to empty strings.
 */
data class SubMilestone(
    @field:JsonProperty("category") val category: String = "",
    @field:JsonProperty("subMilestoneDescription") val subMilestoneDescription: String? = ""
)
