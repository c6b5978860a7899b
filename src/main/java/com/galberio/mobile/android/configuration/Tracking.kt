/*
 * Wraps one tracking switch read from JSON.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The flag is nullable, so an explicit null can be held apart from the declared default of false.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Tracking(
    @field:JsonProperty("nativeGroundSaverDetailsEnabled") val nativeGroundSaverDetailsEnabled: Boolean? = false
)
