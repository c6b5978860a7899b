/*
 * Describes one selectable option as an id, a value and an authorizationWaived flag that defaults
 * to false when the JSON omits it.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SelectableItem(
        @field:JsonProperty("authorizationWaived")
        val authorizationWaived: Boolean = false,
        @field:JsonProperty("id")
        val id: String = "",
        @field:JsonProperty("value")
        val value: String = ""
)
