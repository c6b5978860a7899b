package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Configuration for claims feature enablement.
 * Controls whether claims functionality is available and tracking detail claims integration.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ClaimsConfiguration(
    @JsonProperty("isClaimsEnabled")
    val isClaimsEnabled: Boolean = false,
    @JsonProperty("isTrackingDetailClaimsEnabled")
    val isTrackingDetailClaimsEnabled: Boolean = false,
    @JsonProperty("countryList")
    val countryList: List<String> = emptyList()
)
