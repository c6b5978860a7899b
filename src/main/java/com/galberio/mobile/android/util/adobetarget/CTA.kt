/*
 * Describes a call-to-action's visibility, title, type and click event, mapped from JSON by field
 * name.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Properties are var, so they can change after parsing; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CTA(
    @field:JsonProperty("isVisible") var isVisible: Boolean? = false,
    @field:JsonProperty("title") var title: String? = "",
    @field:JsonProperty("type") var type: String? = "",
    @field:JsonProperty("clickEvent") var clickEvent: ClickEvent? = null,
)
