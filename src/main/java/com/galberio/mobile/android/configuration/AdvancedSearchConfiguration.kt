package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Root configuration for advanced search grouped features.
 * Contains the enablement flag, country list, popular topics,
 * capability overrides and search definitions.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AdvancedSearchConfiguration(
    @JsonProperty("advancedSearchEnabled")
    val advancedSearchEnabled: Boolean = false,
    @JsonProperty("advancedSearchCountryList")
    val advancedSearchCountryList: List<String> = emptyList(),
    @JsonProperty("popularTopics")
    val popularTopics: PopularTopicsConfig? = null,
    @JsonProperty("capabilityOverrides")
    val capabilityOverrides: List<CapabilityOverrideConfig> = emptyList(),
    @JsonProperty("searchDefinitions")
    val searchDefinitions: SearchDefinitionsConfig? = null
) {
    /**
     * Empty companion object so other code can attach extension functions to
     * AdvancedSearchConfiguration.Companion; removing it breaks any such extensions. With
     * NON_EMPTY, false flags and empty lists are left out when serialized, and missing keys fall
     * back to these defaults.
     */
    companion object
}
