/*
 * Maps home page summary JSON into per-tab counts that stay null when absent, plus the recently
 * tracked list.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and on write null counts and a null or empty recentlyTracked are
 * omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class HomepageSummary(
    @field:JsonProperty("trackCount") val trackCount: Int? = null,
    @field:JsonProperty("toMeCount") val toMeCount: Int? = null,
    @field:JsonProperty("fromMeCount") val fromMeCount: Int? = null,
    @field:JsonProperty("deliveredCount") val deliveredCount: Int? = null,
    @field:JsonProperty("recentlyTracked") val recentlyTracked: List<RecentlyTracked>? = listOf()
)
