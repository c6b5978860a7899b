/*
 * Holds the feature flags read from a JSON payload by Jackson. Unknown keys are ignored. A missing
 * key falls back to its default: false for boolean flags and null for the nested feature and
 * version objects. Null values are left out when the object is written back to JSON.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each property carries an explicit JsonProperty key, so its Kotlin name and case do not affect
 * binding. Keep stops code shrinking from removing or renaming the class that Jackson reaches by
 * reflection.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeaturesFlags(
  @JsonProperty("F01") val F01: Boolean = false,
  @JsonProperty("F02") val F02: Boolean = false,
  @JsonProperty("F03") val f03: Feature03? = null,
  @JsonProperty("F04") val f04: Boolean = false,
  @JsonProperty("F05") val f05: Feature05? = null,
  @JsonProperty("F06") val f06: Feature06? = null,
  @JsonProperty("F07") val f07: Feature07? = null,
  @JsonProperty("F08") val f08: Boolean = false,
  @JsonProperty("F10") val F10: Boolean = false,
  @JsonProperty("F11") val f11: Feature11? = null,
  @JsonProperty("F12") val f12: Boolean = false,
  @JsonProperty("F13") val f13: Feature13? = null,
  @JsonProperty("F16") val f16: Feature16? = null,
  @JsonProperty("F17") val f17: Boolean = false,
  @JsonProperty("Version") val version: Version? = null
)
