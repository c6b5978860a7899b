/*
 * Describes one React Native bundle entry from JSON: its version code and name, bundle URL,
 * integrity hash, and a minimum and maximum native app version code.
 */
package com.galberio.mobile.android.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields are nullable yet default to empty text; when serialized, NON_EMPTY leaves out both null
 * and empty values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReactNativeBundleConfig(
    @field:JsonProperty("version") val versionCode: String? = "",
    @field:JsonProperty("versionName") val versionName: String? = "",
    @field:JsonProperty("bundleUrl") val bundleUrl: String? = "",
    @field:JsonProperty("integrityHash") val integrityHash: String? = "",
    @field:JsonProperty("nativeAppVersionCodeMin") val nativeAppVersionCodeMin: String? = "",
    @field:JsonProperty("nativeAppVersionCodeMax") val nativeAppVersionCodeMax: String? = "",
)
