/*
 * Ties a country string to the list of plans offered there, read from JSON.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read; an empty country or plan list is dropped on write.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UPSMyChoiceConfiguration(
    @field:JsonProperty("country") val country: String = "",
    @field:JsonProperty("plans") val plans: List<UPSMyChoicePlan> = emptyList()
)
