/*
 * Maps a JSON object holding a "Type" string and a "Value" list, whose elements are the Value type
 * from the trackingdetails model package.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and an empty type or empty value list is dropped on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AdditionalInformation(
    @field:JsonProperty("Type")
    val type: String = "",
    @field:JsonProperty("Value")
    val value: List<com.galberio.mobile.android.tracking.trackingdetails.model.Value> = listOf()
)
