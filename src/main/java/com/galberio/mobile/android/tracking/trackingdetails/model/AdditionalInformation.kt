/*
 * Maps typed additional information whose Value entries arrive as a list.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty type string or empty list is left out when this is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AdditionalInformation(
    @JsonProperty("Type")
    val type: String = "",
    @JsonProperty("Value")
    val value: List<Value> = listOf(),
)
