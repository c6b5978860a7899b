/*
 * Maps one group inside a delivered bucket, with its title, date and time text, delivered location
 * and the shipments in that group.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each annotation targets the backing field. Since every parameter has a default, a missing key
 * leaves an empty string or list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveredTabData(
    @field:JsonProperty("displayGroupTitle") val displayGroupTitle: String = "",
    @field:JsonProperty("groupDate") val groupDate: String = "",
    @field:JsonProperty("groupEndTime") val groupEndTime: String = "",
    @field:JsonProperty("displayGroupDate") val displayGroupDate: String = "",
    @field:JsonProperty("displayGroupTimeValue") val displayGroupTimeValue: String = "",
    @field:JsonProperty("deliveredLocation") val deliveredLocation: String = "",
    @field:JsonProperty("shipments") val shipments: List<HomePageTrackItem> = emptyList()
)
