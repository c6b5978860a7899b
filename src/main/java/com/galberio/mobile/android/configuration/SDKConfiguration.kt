package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Configuration data class for SDK Configuration.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Keep
data class SDKConfiguration(
    /**
     * The SDK global switch for Quantum Metric
     */
    @JsonProperty("lanvoTroEnabled")
    val lanvoTroEnabled: Boolean = false,

    /**
     * The SDK global switch for Dynatrace
     */
    @JsonProperty("dynatraceEnabled")
    val dynatraceEnabled: Boolean = false
)
