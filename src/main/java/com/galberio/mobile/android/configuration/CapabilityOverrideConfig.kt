package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Individual capability override configuration mapping a capability ID
 * to an optional visibility config and an optional feature flag config.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CapabilityOverrideConfig(
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("visibility")
    val visibility: VisibilityConfig? = null,
    @JsonProperty("featureFlag")
    val featureFlag: FeatureFlagConfig? = null
)
