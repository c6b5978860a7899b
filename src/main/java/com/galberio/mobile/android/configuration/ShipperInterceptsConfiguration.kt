package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Configuration data class for Shipper Intercepts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Keep
data class ShipperInterceptsConfiguration(
    /**
     * Enable RTS intercepts.
     */
    @JsonProperty("rtsEnabled")
    val rtsEnabled: Boolean = false,

    /**
     * RTS country list.
     */
    @JsonProperty("rtsCountryList")
    val rtsCountryList: List<String> = emptyList(),

    /**
     * Enable RD intercepts.
     */
    @JsonProperty("rdEnabled")
    val rdEnabled: Boolean = false,

    /**
     * RD country list.
     */
    @JsonProperty("rdCountryList")
    val rdCountryList: List<String> = emptyList(),

    /**
     * Enable FD intercepts.
     */
    @JsonProperty("fdEnabled")
    val fdEnabled: Boolean = false,

    /**
     * FD country list.
     */
    @JsonProperty("fdCountryList")
    val fdCountryList: List<String> = emptyList()
)
