/*
 * Jackson-mapped model of one group inside a ToMeTab bucket, holding date and time strings,
 * display texts, its shipments and its location info. Every field has a default, so JSON with
 * missing keys still yields a usable object.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * displayGroupTitle is the only var and the only field without an explicit JsonProperty, so it is
 * mapped by its property name and can be reassigned after reading. NON_EMPTY omits blank strings
 * and empty lists on write.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ToMeTabData(
    var displayGroupTitle: String = "",
    @field:JsonProperty("groupDate") val groupDate: String = "",
    @field:JsonProperty("groupStartTime") val groupStartTime: String = "",
    @field:JsonProperty("groupEndTime") val groupEndTime: String = "",
    @field:JsonProperty("displayGroupTimeValue") val displayGroupTimeValue: String = "",
    @field:JsonProperty("displayGroupActivity") val displayGroupActivity: String = "",
    @field:JsonProperty("displayGroupMilestone") val displayGroupMilestone: String = "",
    @field:JsonProperty("displayGroupShipmentDescription") val displayGroupShipmentDescription: String = "",
    @field:JsonProperty("shipments") val shipments: List<ToMeShipments> = emptyList(),
    @field:JsonProperty("fmdLocationInfo") val fmdLocationInfo: FmdLocationInfo = FmdLocationInfo()
)
