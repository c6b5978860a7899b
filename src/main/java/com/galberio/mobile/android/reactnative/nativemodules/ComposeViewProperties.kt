/*
 * Describes a composable view for Jackson as a viewType, an optional data map and an optional
 * embeddedCallbackId. Unknown keys are ignored, missing keys take empty defaults, and empty values
 * are omitted when writing.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ComposeViewProperties(
    @field:JsonProperty("viewType") val viewType: String = "",
    @field:JsonProperty("data") val data: Map<String, Any>? = mapOf(),
    @field:JsonProperty("embeddedCallbackId") val embeddedCallbackId: String? = "",
)
