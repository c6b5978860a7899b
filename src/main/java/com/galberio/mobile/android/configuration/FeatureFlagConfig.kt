/*
 * Maps one JSON feature flag to its key and default state.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read, and empty values are left out when
 * written.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeatureFlagConfig(
    @JsonProperty("key")
    val key: String = "",

    @JsonProperty("defaultEnabled")
    val defaultEnabled: Boolean = false
)
