package com.galberio.mobile.android.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Configuration data class for a React Native feature rollout.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReactNativeFeaturesMap(
    /**
     * Whether the feature is enabled.
     */
    @JsonProperty("enable")
    val enable: Boolean = false,

    /**
     * Rollout percentage for the feature.
     */
    @JsonProperty("rolloutPercentage")
    val rolloutPercentage: Int = 100,

    /**
     * Country list for the feature.
     */
    @JsonProperty("countryList")
    val countryList: List<String> = emptyList()
)
