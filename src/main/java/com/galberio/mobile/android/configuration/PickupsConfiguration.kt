/*
 * Holds the pickups section of a JSON configuration, nesting React Native bundle entries, a
 * free-form feature map and optional payment and pickup settings.
 */
package com.galberio.mobile.android.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Feature values are untyped, so callers must cast each entry they read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupsConfiguration(
    @field:JsonProperty("androidReactNativeAppBundles") val androidBundles: List<ReactNativeBundleConfig> = emptyList(),
    @field:JsonProperty("features") val features: Map<String, Any?> = emptyMap(),
    @field:JsonProperty("paymentOptions") val paymentOptions: PaymentOptions? = null,
    @field:JsonProperty("config") val pickUpConfig: CPCPickupConfig? = null,
)
