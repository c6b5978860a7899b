/*
 * Holds search settings read from JSON: a minimum query length, a minimum exploratory score and
 * optional confidence thresholds. Missing keys fall back to 2 and 0.15.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading, and null thresholds are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Keep
data class SearchDefinitionsConfig(
    @JsonProperty("minCharacters")
    val minCharacters: Int = 2,

    @JsonProperty("minExploratoryScore")
    val minExploratoryScore: Double = 0.15,

    @JsonProperty("confidenceThresholds")
    val confidenceThresholds: ConfidenceThresholdsConfig? = null
)
