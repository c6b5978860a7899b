/*
 * Describes one plan feature read from JSON: an id, a name, a numeric price and a separate text
 * form of that price.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty string fields are left out on write, and unknown keys are skipped on read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UPSMyChoiceFeature(
    @field:JsonProperty("featureId") val featureId: String = "",
    @field:JsonProperty("name") val name: String = "",
    @field:JsonProperty("price") val price: Double = 0.0,
    @field:JsonProperty("priceText") val priceText: String = ""
)
