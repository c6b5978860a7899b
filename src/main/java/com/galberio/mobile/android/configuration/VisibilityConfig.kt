package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Visibility settings for a UI element.
 *
 * @property discoverable Boolean flag to control visibility.
 * @property allowedUserTypes List of user types that can see this element.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VisibilityConfig(
    @JsonProperty("discoverable")
    val discoverable: Boolean = true,
    @JsonProperty("allowedUserTypes")
    val allowedUserTypes: List<String> = emptyList()
)
