/*
 * Maps the home page track-list JSON into a response header plus track and delivered tab lists,
 * each defaulting to empty when absent.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and empty lists and nulls are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class HomePageTrackListResponse(
    @field:JsonProperty("response") val response: Response = Response(),
    @field:JsonProperty("trackTab") val trackTab: List<HomePageTrackItem> = emptyList(),
    @field:JsonProperty("deliveredTab") val deliveredTab: List<DeliveredTab> = emptyList(),
)
