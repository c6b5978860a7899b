/*
 * Carries a deeplink string and its nested click-tracking object, read from JSON by field name.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored; null or empty values are omitted when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ClickEvent(
    @field:JsonProperty("deeplink") var deeplink: String? = "",
    @field:JsonProperty("onClickTracking") var onClickTracking: ClickTracking? = null,
    )
