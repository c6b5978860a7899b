/*
 * Maps the home page switches from JSON; built with no arguments, both the summary card and
 * Rewards stay off.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kept through code shrinking; unknown JSON keys are ignored, and empty values are omitted on
 * write.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageConfiguration(
    /**
     * Enables/disables the summary card on the home page
     */
    @JsonProperty("summaryFMDCardEnabled")
    val summaryFMDCardEnabled: Boolean = false,
    /**
     * Enables/disables the Rewards
     */
    @JsonProperty("rewardsEnabled")
    val rewardsEnabled: Boolean = false
)
