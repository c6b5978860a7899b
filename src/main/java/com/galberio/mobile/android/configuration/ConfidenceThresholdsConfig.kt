package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Configuration for high, medium and low confidence thresholds
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ConfidenceThresholdsConfig(
    /**
     * High confidence threshold (default: 0.75)
     */
    @JsonProperty("high")
    val high: Double = 0.75,

    /**
     * Medium confidence threshold (default: 0.45)
     */
    @JsonProperty("medium")
    val medium: Double = 0.45,

    /**
     * Low confidence threshold (default: 0.15)
     */
    @JsonProperty("low")
    val low: Double = 0.15
)
