package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Config data class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Feature07(@JsonProperty("NativeShippingEnabled") val nativeShippingEnabled: Boolean = false,
                     @JsonProperty("countryList") val countryList: List<String> = emptyList())
